import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Graphics that keep the strings a screen draws, so a test can read what the player sees; like
 * the device's own, they refuse to draw a missing image.
 */
class ScreenText extends Graphics {
    final List<String> texts = new ArrayList<String>();

    static List<String> of(Canvas screen) throws Exception {
        ScreenText g = new ScreenText();
        screen.getClass().getMethod("paint", Graphics.class).invoke(screen, g);
        return g.texts;
    }

    public void drawString(String text, int x, int y, int anchor) {
        texts.add(text);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        if (image == null) {
            throw new NullPointerException("image not loaded");
        }
    }

    public void setColor(int rgb) {
    }

    public void setFont(Font font) {
    }

    public void fillRect(int x, int y, int width, int height) {
    }

    public void drawRect(int x, int y, int width, int height) {
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    }
}
