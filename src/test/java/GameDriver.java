import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Golf240 in the headless emulator as a phone would, then stops its timer, so that a test
 * gives the game its own ticks and key presses one at a time.
 */
class GameDriver {
    static final int FIRE = -5, DOWN = -2, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7, STAR = 42,
            POUND = 35;

    final Golf240 game;

    /** properties: the lines of the JAD the emulator reads the MIDlet's properties from */
    GameDriver(String... properties) throws Exception {
        File jad = File.createTempFile("golf", ".jad");
        jad.deleteOnExit();
        FileWriter out = new FileWriter(jad);
        for (String line : properties) {
            out.write(line + "\n");
        }
        out.close();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Golf240",
                "--propertiesjad", jad.getPath()});
        game = (Golf240) MIDletBridge.getCurrentMIDlet();
        game.timer.cancel();
        settle();
    }

    /** Waits until the emulator's event thread has run what is queued: display changes, paints. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            game.display.callSerially(done::countDown);
            done.await(10, TimeUnit.SECONDS);
        }
    }

    void tick() throws InterruptedException {
        game.gameTask.run();
        settle();
    }

    void ticks(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            tick();
        }
    }

    /** From the splash through the intro to the main menu. */
    void toMainMenu() throws InterruptedException {
        for (int i = 0; i < 25 && game.canvas.screen == 0; i++) {
            tick();
        }
        press(FIRE);
    }

    /** From the main menu to the first hole's information, in a round of the given type. */
    void startRound(int roundType) throws InterruptedException {
        press(FIRE);
        press(FIRE);
        for (int i = 0; i < roundType; i++) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** Waits for the swing meter, stops angle and power where asked, and waits for the ball. */
    void shot(int angle, int power) throws InterruptedException {
        GolfGameCanvas play = game.gameCanvas;
        while (!play.aiming) {
            tick();
        }
        while (play.aimAngle != angle) {
            tick();
        }
        press(FIRE);
        while (play.power < power) {
            tick();
        }
        press(FIRE);
        for (int i = 0; i < 1000 && play.shooting && !play.holeOver && !play.holeWon; i++) {
            tick();
        }
    }

    /** Plays the first hole from its information screen: three full shots and one at 30 sink it. */
    void playFirstHole() throws InterruptedException {
        press(FIRE);
        shot(45, 50);
        shot(45, 50);
        shot(45, 50);
        shot(45, 30);
        tick();
    }

    /** A practise round on the first hole, played to the question whether to submit the score. */
    void practiseFirstHole() throws InterruptedException {
        toMainMenu();
        game.gameCanvas.random = new java.util.Random(25);  // the first random hole is hole 1
        startRound(0);
        playFirstHole();
        press(FIRE);
    }

    /** Types the name on the name entry and confirms it. */
    void enterName(String name) throws InterruptedException {
        game.splashScreen.setString(name);
        game.splashScreen.commandAction(null, game.splashScreen);
        settle();
    }

    /** A key as the phone's keypad sends it to the shown screen, then one tick. */
    void press(int keyCode) throws InterruptedException {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        settle();
        tick();
    }
}
