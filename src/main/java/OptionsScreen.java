import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;

/**
 * Global scorecard. With mode 1 the next tick fetches it from the score server, on a thread of
 * its own; any key goes back to the main menu.
 */
public class OptionsScreen extends FullCanvas implements Runnable {
    Golf240 game;
    int mode;          // 1 = fetch the scorecard on the next tick
    String[] lines = {};

    public OptionsScreen(Golf240 game) {
        this.game = game;
    }

    /**
     * Sends body (a GET when null) to path on the score server named by the Score-Server MIDlet
     * property, and returns its answer.
     */
    static String request(Golf240 game, String path, String body) throws Exception {
        HttpConnection connection = (HttpConnection) Connector.open(
                game.getAppProperty("Score-Server") + path);
        try {
            if (body != null) {
                connection.setRequestMethod(HttpConnection.POST);
                OutputStream out = connection.openOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                bytes.write(b);
            }
            in.close();
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            connection.close();
        }
    }

    public void run() {
        try {
            String text = request(game, "/scores", null);
            Vector rows = new Vector();
            while (text.indexOf('\n') != -1) {
                rows.addElement(text.substring(0, text.indexOf('\n')));
                text = text.substring(text.indexOf('\n') + 1);
            }
            String[] list = new String[rows.size()];
            rows.copyInto(list);
            lines = list;
        } catch (Exception e) {
            lines = new String[] {"Connection failed"};
        }
    }

    public void tick() {
        if (mode == 1) {
            mode = 0;
            lines = new String[] {"Connecting..."};
            new Thread(this).start();
        }
        repaint();
    }

    public void paint(Graphics g) {
        g.drawImage(game.canvas.menuBgImage, 0, 0, 16 | 4);
        for (int i = 0; i < lines.length; i++) {
            GameResources.drawStyledText(g, lines[i], 120, 100 + i * 14, 20, GameResources.styleNormal);
        }
    }

    public void keyPressed(int keyCode) {
        game.canvas.screen = 2;
        game.gameTask.state = 0;
        game.display.setCurrent(game.canvas);
    }
}
