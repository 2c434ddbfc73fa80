/*
 * Binds highlight games to RecyclerView rows and forwards each row's three button clicks to a
 * single listener. Every bind rebuilds the detail text, sets the visibility of links 2 and 3, and
 * rebinds all three click handlers to that row's current game, so a recycled row never reports a
 * stale game. setOnItemClickListener must be called before any button is tapped, because the
 * handlers call the listener directly.
 */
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
 * Rows of the highlights: LIVE for a live game, league, teams, date and time, venue, and the
 * link buttons. Link 2 and Link 3 show only where that link is not empty.
 */
public class RecyclerViewHighLightsAdapter extends RecyclerView.Adapter<RecyclerViewHighLightsAdapter.GameHolder> {
    private Context context;
    private ArrayList<Game> games;
    private OnItemClick listener;

    /**
     * Each callback receives the whole Game, so the listener can choose the stream and headers for
     * the tapped link.
     */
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
        // Example: a live game gives "LIVE\nCup\nGreens vs Blues\n2026-12-16, 14:30:00\nPark", and
        // a game that is not live drops the first line. Date and time appear exactly as the Game
        // holds them.
        holder.details.setText((game.isLive() ? "LIVE\n" : "") + game.getLeagueName() + "\n"
                + game.getTeamOne() + " vs " + game.getTeamTwo() + "\n"
                + game.getDate() + ", " + game.getTime() + "\n" + game.getVenue());
        holder.link2.setText(game.getLink2Name());
        // Visibility depends on the link URL, not its label. Link 2 pairs with additionLink1 and
        // link 3 with additionLink2. Both branches set a value because holders are recycled.
        holder.link2.setVisibility(game.getAdditionLink1().isEmpty() ? View.GONE : View.VISIBLE);
        holder.link3.setText(game.getLink3Name());
        holder.link3.setVisibility(game.getAdditionLink2().isEmpty() ? View.GONE : View.VISIBLE);

        // game is final, so each handler holds the game that was bound at this position.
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
        TextView details;
        Button link1, link2, link3;

        GameHolder(View itemView) {
            super(itemView);
            details = itemView.findViewById(R.id.details);
            link1 = itemView.findViewById(R.id.link1);
            link2 = itemView.findViewById(R.id.link2);
            link3 = itemView.findViewById(R.id.link3);
        }
    }
}
