/*
 * Starts the application and applet entry points and finds their windows among the showing frames.
 * It compares their menu bar titles and, for the application, checks the colour of one axis pixel
 * and one grid pixel in the rendered image.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class StartTest {
  /**
   * Returns the first showing frame of class k, or null if none is showing.
   */
  static <T> T fenster(Class<T> k) {
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && k.isInstance(f)) return k.cast(f);
    return null;
  }

  static List<String> menüs(JMenuBar mb) {
    List<String> l = new ArrayList<>();
    for (int i = 0; i < mb.getMenuCount(); i++) l.add(mb.getMenu(i).getText());
    return l;
  }

  /**
   * The menus both entry points share; the application adds Datei in front.
   */
  static final List<String> MENÜS = List.of("Bearbeiten", "Einstellungen", "Eingabe", "Daten",
      "Messung/Berechnung", "Information");

  /** J1 */
  @Test void applikation() {
    // After dispose this frame is no longer showing, so fenster can only return a window opened
    // afterwards.
    Hilfe.start().frame.dispose();
    G2D.main(new String[0]);
    G2D g = fenster(G2D.class);
    List<String> m = new ArrayList<>(List.of("Datei"));
    m.addAll(MENÜS);
    assertEquals(m, menüs(g.getJMenuBar()));
    g.appl.vorbereitenGrafik(true);
    BufferedImage bi = new BufferedImage(750, 1200, BufferedImage.TYPE_INT_RGB);
    bi.getGraphics().drawImage(g.appl.img, 0, 0, null);
    // (0,3.5) on the y axis and (1,3.5) with x=1 are mapped to pixels by atf. The first must be
    // black and the second light gray.
    Point2D y = g.appl.atf.transform(new Point2D.Double(0, 3.5), null);
    Point2D gitter = g.appl.atf.transform(new Point2D.Double(1, 3.5), null);
    assertEquals(Color.black.getRGB(), bi.getRGB((int) y.getX(), (int) y.getY()));
    assertEquals(Color.lightGray.getRGB(), bi.getRGB((int) gitter.getX(), (int) gitter.getY()));
    g.dispose();
  }

  /** J2 */
  @Test void applet() {
    AppletBeispiel.main(new String[0]);
    G2DA a = null;
    // The applet is found as the first component of a showing JFrame's content pane. The cast
    // expects every showing frame to be a JFrame.
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && ((JFrame) f).getContentPane().getComponent(0) instanceof G2DA)
        a = (G2DA) ((JFrame) f).getContentPane().getComponent(0);
    assertEquals(MENÜS, menüs(a.getJMenuBar()));
    assertTrue(a.appl.zf.isShowing());
    // Disposes the window that holds the applet.
    SwingUtilities.getWindowAncestor(a).dispose();
  }
}
