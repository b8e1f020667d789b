import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Name entry at the end of a round. Confirming the name goes on to the country selection (menu
 * canvas screen 60), which calls finish() once the country is stored.
 */
public class SplashScreen extends TextBox implements CommandListener {
    Golf240 game;
    boolean showContinue;  // true: the score is also submitted to the score server
    String playerName = "";
    String playerId = "";
    String country = "";
    String message = "";   // The score server's answer, or the failure

    public SplashScreen(Golf240 game) {
        super("Enter your name", "", 16, TextField.ANY);
        this.game = game;
        // playerInfo is saved as name::id::country::
        String[] fields = {"", "", ""};
        String info = game.stateStore.playerInfo;
        for (int i = 0; info.indexOf("::") != -1 && i < 3; i++) {
            fields[i] = info.substring(0, info.indexOf("::"));
            info = info.substring(info.indexOf("::") + 2);
        }
        playerName = fields[0];
        playerId = fields[1];
        country = fields[2];
        setString(playerName);
        addCommand(new Command("OK", Command.OK, 1));
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        playerName = getString();
        game.canvas.screen = 60;
        game.gameTask.state = 0;
        game.display.setCurrent(game.canvas);
    }

    /**
     * Enters the round's total in the top five where it is above an entry, and with showContinue
     * submits it to the score server.
     */
    void finish() {
        int total = game.gameCanvas.totalStrokes;
        for (int i = 0; i < 5; i++) {
            if (game.stateStore.playerScores[i] < total) {
                for (int j = 4; j > i; j--) {
                    game.stateStore.playerScores[j] = game.stateStore.playerScores[j - 1];
                    game.stateStore.playerNames[j] = game.stateStore.playerNames[j - 1];
                }
                game.stateStore.playerScores[i] = total;
                game.stateStore.playerNames[i] = playerName;
                break;
            }
        }
        if (playerId.length() == 0) {
            playerId = "" + System.currentTimeMillis();
        }
        if (showContinue) {
            try {
                message = OptionsScreen.request(game, "/submit",
                        playerName + "\n" + playerId + "\n" + country + "\n" + total + "\n");
            } catch (Exception e) {
                message = "Connection failed";
            }
        }
    }
}
