package com.brironor.livesporttv.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brironor.livesporttv.R;
import com.brironor.livesporttv.model.Game;

import java.util.ArrayList;

/**
 * Rows of the highlights: league, teams, date and time, venue, LIVE for a live game, and the
 * link buttons. Link 2 and Link 3 show only where that link is not empty.
 */
public class RecyclerViewHighLightsAdapter extends RecyclerView.Adapter<RecyclerViewHighLightsAdapter.GameHolder> {
    private Context context;
    private ArrayList<Game> games;
    private OnItemClick listener;

    public interface OnItemClick {
        void OnLink1Click(Game matchobj);

        void OnLink2Click(Game matchobj);

        void OnLink3Click(Game matchobj);
    }

    public RecyclerViewHighLightsAdapter(Context context, ArrayList<Game> games) {
        this.context = context;
        this.games = games;
    }

    public void setOnItemClickListener(OnItemClick listener) {
        this.listener = listener;
    }

    @Override
    public GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(context).inflate(R.layout.highlight_row, parent, false));
    }

    @Override
    public void onBindViewHolder(GameHolder holder, int position) {
        final Game game = games.get(position);
        holder.league.setText(game.getLeagueName());
        holder.teams.setText(game.getTeamOne() + " vs " + game.getTeamTwo());
        holder.when.setText(game.getDate() + ", " + game.getTime());
        holder.venue.setText(game.getVenue());
        holder.live.setVisibility(game.isLive() ? View.VISIBLE : View.GONE);
        holder.link2.setText(game.getLink2Name());
        holder.link2.setVisibility(game.getAdditionLink1().isEmpty() ? View.GONE : View.VISIBLE);
        holder.link3.setText(game.getLink3Name());
        holder.link3.setVisibility(game.getAdditionLink2().isEmpty() ? View.GONE : View.VISIBLE);

        holder.link1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLink1Click(game);
            }
        });
        holder.link2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLink2Click(game);
            }
        });
        holder.link3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLink3Click(game);
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class GameHolder extends RecyclerView.ViewHolder {
        TextView league, teams, when, venue, live;
        Button link1, link2, link3;

        GameHolder(View itemView) {
            super(itemView);
            league = itemView.findViewById(R.id.league);
            teams = itemView.findViewById(R.id.teams);
            when = itemView.findViewById(R.id.when);
            venue = itemView.findViewById(R.id.venue);
            live = itemView.findViewById(R.id.live);
            link1 = itemView.findViewById(R.id.link1);
            link2 = itemView.findViewById(R.id.link2);
            link3 = itemView.findViewById(R.id.link3);
        }
    }
}
