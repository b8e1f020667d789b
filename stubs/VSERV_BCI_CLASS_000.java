// Stand-in for the ad SDK, which is not served. It shows no ad: at the start it hands straight
// on to the game's own start-up, and at the end it ends the MIDlet.
public class VSERV_BCI_CLASS_000 {
    Golf240 game;

    public VSERV_BCI_CLASS_000(Golf240 game) {
        this.game = game;
    }

    public void showAtStart() {
        game.VSERV_BCI_orgApp_Start_000();
        game.VSERV_BCI_orgApp_Start_001();
    }

    public void showAtEnd() {
        game.notifyDestroyed();
    }
}
