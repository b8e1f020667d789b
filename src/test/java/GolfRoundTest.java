/*
 * Plays holes through GameDriver and checks the screen numbers of the menu canvas, the hand-over
 * to the play canvas and back, and the scorecard's text as ScreenText records it. Strokes, totals,
 * hole index and ball position are read straight from the canvases' fields between ticks. @Before
 * gives each test a fresh emulator.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GolfRoundTest {
    GameDriver driver;
    Golf240 game;
    GolfCanvas menu;
    GolfGameCanvas play;

    @Before
    public void start() throws Exception {
        driver = new GameDriver();
        game = driver.game;
        menu = game.canvas;
        play = game.gameCanvas;
    }

    @Test
    public void aHoleIsPlayedToItsScorecard() throws Exception {
        // The loop ends as soon as the splash leaves screen 0, allowing at most 25 ticks.
        for (int i = 0; i < 25 && menu.screen == 0; i++) {
            driver.tick();
        }
        assertEquals("the splash bar fills, then the intro", 1, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("main menu", 2, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("game intro", 10, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("round type", 21, menu.screen);
        // One DOWN picks round type 1. This round starts at hole index 0, shown as hole 1 on the
        // card.
        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.FIRE);
        assertEquals("hole info", 22, menu.screen);
        assertEquals(0, menu.hole);

        driver.press(GameDriver.FIRE);
        assertSame(play, game.display.getCurrent());
        driver.shot(45, 50);
        assertEquals(1, play.strokes);
        // After one full shot at 45, the ball's x is below -600, so the hole lies toward negative
        // x.
        assertTrue("the ball flew toward the hole", play.ballX < -600);
        driver.shot(45, 50);
        driver.shot(45, 50);
        driver.shot(45, 30);
        driver.tick();

        assertSame(menu, game.display.getCurrent());
        assertEquals("scorecard", 23, menu.screen);
        assertEquals(0, game.gameTask.state);
        // The card draws the total first and then four strings per hole: number, par, strokes and
        // best. The best is 4 because the 99 that StateStore.holeData starts with gives way to the
        // first finished hole.
        List<String> card = ScreenText.of(menu);
        assertEquals("total", "4", card.get(0));
        assertEquals("hole 1, par 3, 4 strokes, best 4", "[1, 3, 4, 4]", card.subList(1, 5).toString());
        assertEquals("hole 2 not played yet", "[2, 5, -, -]", card.subList(5, 9).toString());
    }

    @Test
    public void theEighteenHoleCardsSecondPageShowsHolesTenToEighteen() throws Exception {
        driver.toMainMenu();
        driver.startRound(2);
        // With the hole set to 9 before the hole information is confirmed, the round plays index
        // 9, which the card shows as hole 10. Four full shots and one at 22 make 5 strokes.
        menu.hole = 9;  // the first nine holes are behind
        driver.press(GameDriver.FIRE);
        for (int i = 0; i < 4; i++) {
            driver.shot(45, 50);
        }
        driver.shot(45, 22);
        driver.tick();
        assertEquals("scorecard", 23, menu.screen);
        // DOWN turns the scorecard to its second page, so the entries after the total start at
        // hole 10 instead of hole 1.
        driver.press(GameDriver.DOWN);
        List<String> card = ScreenText.of(menu);
        assertEquals("hole 10, par 4, 5 strokes, best 5", "[10, 4, 5, 5]", card.subList(1, 5).toString());
        assertEquals("[11, 5, -, -]", card.subList(5, 9).toString());
    }

    @Test
    public void aSecondRoundsTotalIsItsOwn() throws Exception {
        driver.toMainMenu();
        driver.startRound(1);
        driver.playFirstHole();
        assertEquals(4, play.totalStrokes);
        driver.press(GameDriver.FIRE);
        driver.press(GameDriver.FIRE);
        driver.press(GameDriver.STAR);
        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.FIRE);
        // FIRE, FIRE and STAR reach the pause menu. DOWN and FIRE then choose its second item, and
        // the extra tick lets the choice take effect.
        driver.tick();
        assertEquals("New Game", 10, menu.screen);
        driver.press(GameDriver.FIRE);
        driver.press(GameDriver.FIRE);
        assertEquals("nine holes again, from the first", 0, menu.hole);
        driver.press(GameDriver.FIRE);
        driver.press(GameDriver.POUND);
        driver.shot(45, 50);
        driver.shot(45, 50);
        driver.shot(45, 50);
        driver.shot(45, 30);
        driver.tick();
        assertEquals("scorecard", 23, menu.screen);
        // The second round's card shows 4, not 4 + 4 = 8, so a new game starts its total from
        // zero.
        assertEquals("total", "4", ScreenText.of(menu).get(0));
    }

    @Test
    public void aPausedHoleIsContinuedAndPlaysOn() throws Exception {
        driver.toMainMenu();
        driver.startRound(1);
        driver.press(GameDriver.FIRE);
        driver.shot(45, 50);
        // The ball's lie after the first shot. The resumed shot must carry the ball further toward
        // negative x from here, not from the tee.
        int lie = play.ballX;
        driver.press(GameDriver.STAR);
        assertSame(menu, game.display.getCurrent());
        assertEquals("pause menu", 3, menu.screen);
        driver.press(GameDriver.FIRE);
        driver.tick();
        assertSame(play, game.display.getCurrent());
        driver.press(GameDriver.POUND);
        // Painting the play canvas through ScreenText fails the test on any image it draws that is
        // not loaded after the resume.
        ScreenText.of(play);
        driver.shot(45, 50);
        assertEquals(2, play.strokes);
        assertTrue(play.ballX < lie);
    }
}
