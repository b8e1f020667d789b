/**
 * The score server's answer to a submitted round; any key goes back to the main menu.
 */
public class ScoreScreen extends OptionsScreen {

    public ScoreScreen(Golf240 game) {
        super(game);
    }

    void setResult(String message, String name) {
        lines = new String[] {name, message};
    }
}
