package engine.app.server.v2;

import java.util.ArrayList;

/**
 * Stand-in for the maker's ads engine (absent from the repo): the game-ad placements from the ad
 * server, which can't be reached here, so the list stays empty.
 */
public class GameServiceV2ResponseHandler {
    private static GameServiceV2ResponseHandler instance;
    private final ArrayList<GameProvidersResponce> features = new ArrayList<>();

    public static synchronized GameServiceV2ResponseHandler getInstance() {
        if (instance == null) {
            instance = new GameServiceV2ResponseHandler();
        }
        return instance;
    }

    public ArrayList<GameProvidersResponce> getGameV2FeaturesListResponse() {
        return features;
    }
}
