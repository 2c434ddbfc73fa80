/*
 * Immutable value that holds one highlight game as plain strings plus a live flag. The three logo
 * arguments are accepted and dropped. additionLink1 and additionLink2 back the second and third
 * row buttons. The two header fields keep header text unparsed.
 */
package com.brironor.livesporttv.model;

/**
 * One highlight game. The logos are taken but not kept, since no row draws them.
 */
public class Game {
    private String leagueName, teamOne, teamTwo, date, time, venue, matchStream;
    /**
     * The header fields hold raw text, which the tests feed as JSON or as the word null. Parsing
     * happens only after a copy is saved under mheaders.
     */
    private String additionLink1, additionLink2, link2Name, link3Name, primaryHeaders, otherHeaders;
    /**
     * Drives the LIVE prefix in the row text.
     */
    private boolean live;

    /**
     * Many arguments are Strings in a fixed order, so swapping two still compiles. leagueLogo,
     * teamOneLogo and teamTwoLogo are not stored.
     */
    public Game(String leagueName, String leagueLogo, String teamOne, String teamTwo, String teamOneLogo,
                String teamTwoLogo, String date, String time, String venue, String matchStream,
                String additionLink1, String additionLink2, String link2Name, String link3Name,
                String primaryHeaders, String otherHeaders, boolean live) {
        this.leagueName = leagueName;
        this.teamOne = teamOne;
        this.teamTwo = teamTwo;
        this.date = date;
        this.time = time;
        this.venue = venue;
        this.matchStream = matchStream;
        this.additionLink1 = additionLink1;
        this.additionLink2 = additionLink2;
        this.link2Name = link2Name;
        this.link3Name = link3Name;
        this.primaryHeaders = primaryHeaders;
        this.otherHeaders = otherHeaders;
        this.live = live;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getTeamOne() {
        return teamOne;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getVenue() {
        return venue;
    }

    public String getMatchStream() {
        return matchStream;
    }

    public String getAdditionLink1() {
        return additionLink1;
    }

    public String getAdditionLink2() {
        return additionLink2;
    }

    public String getLink2Name() {
        return link2Name;
    }

    public String getLink3Name() {
        return link3Name;
    }

    public String getPrimaryHeaders() {
        return primaryHeaders;
    }

    public String getOtherHeaders() {
        return otherHeaders;
    }

    public boolean isLive() {
        return live;
    }
}
