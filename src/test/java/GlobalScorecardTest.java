/*
 * Runs the game against ScoreServer, whose port reaches the game through the Score-Server line of
 * the JAD, and checks the two screens that talk to it: the score screen after a submitted round
 * and the global scorecard fetched from the main menu. Each test starts the server before
 * startGame, because the JAD line needs the server's port. The @After stops it again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

public class GlobalScorecardTest {
    HttpServer server;
    GameDriver driver;
    Golf240 game;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    void startGame() throws Exception {
        driver = new GameDriver("Score-Server: http://localhost:" + server.getAddress().getPort());
        game = driver.game;
    }

    /** Yes at the end of a practise round, then the name and the first country, Algeria. */
    void submitRound() throws Exception {
        driver.practiseFirstHole();
        // The left soft key answers yes on the submit question, so showContinue makes finish()
        // post the round. FIRE on the country screen then takes the first country.
        driver.press(GameDriver.LEFT_SOFT);
        assertSame("name entry", game.splashScreen, game.display.getCurrent());
        driver.enterName("Ann");
        driver.press(GameDriver.FIRE);
        assertSame(game.scoreScreen, game.display.getCurrent());
        assertEquals(3, game.gameTask.state);
    }

    /** Main menu, Global Scorecard, Continue; then waits for the fetch to end. */
    String globalScorecard() throws Exception {
        for (int i = 0; i < 4; i++) {
            driver.press(GameDriver.DOWN);
        }
        driver.press(GameDriver.FIRE);
        assertEquals(14, game.canvas.screen);
        driver.press(GameDriver.LEFT_SOFT);
        assertSame(game.optionsScreen, game.display.getCurrent());
        assertEquals(2, game.gameTask.state);
        // run() fills lines on its own thread, replacing the whole array, so this polls up to 100
        // times 50 ms, about 5 s, until "Connecting..." is gone.
        for (int i = 0; i < 100 && game.optionsScreen.lines[0].equals("Connecting..."); i++) {
            Thread.sleep(50);
        }
        return ScreenText.of(game.optionsScreen).toString();
    }

    void keyBackToMenu() throws Exception {
        driver.press(GameDriver.FIRE);
        assertSame(game.canvas, game.display.getCurrent());
        assertEquals(2, game.canvas.screen);
        assertEquals(0, game.gameTask.state);
    }

    @Test
    public void aSubmittedScoreComesBackAndIsListed() throws Exception {
        server = ScoreServer.start(0);
        startGame();
        // Posted straight from the test, Bob's 7 is on the server before Ann's round. The server
        // keeps every entry with a total of 7 or more ahead of a 4, so Ann's 4 takes place 2 of 2.
        OptionsScreen.request(game, "/submit", "Bob\n7\nPeru\n7\n");
        submitRound();
        assertEquals("[Ann, Place 2 of 2]", ScreenText.of(game.scoreScreen).toString());
        keyBackToMenu();
        assertEquals("[Global Scorecard, 1. Bob (Peru) 7, 2. Ann (Algeria) 4]", globalScorecard());
        keyBackToMenu();
    }

    @Test
    public void withTheServerStoppedBothScreensSayTheConnectionFailed() throws Exception {
        server = ScoreServer.start(0);
        // Stopped at once, the server leaves a known port where nothing answers. Both request()
        // calls then throw, and each catch shows "Connection failed".
        server.stop(0);
        startGame();
        submitRound();
        assertEquals("[Ann, Connection failed]", ScreenText.of(game.scoreScreen).toString());
        keyBackToMenu();
        assertEquals("[Connection failed]", globalScorecard());
        keyBackToMenu();
    }
}
