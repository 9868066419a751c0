/*
 * Tests of the Datei menu: new, save, save as, load, PNG and LaTeX export, printing and exit.
 * Files go to a JUnit temporary directory. Questions and file choosers are answered through
 * Hilfe.frage and Hilfe.datei, in the order the program opens them. The exit test swaps in a
 * security manager so that ending the program throws instead of stopping the virtual machine.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DateiTest {
  /**
   * JUnit injects a fresh directory for each test, and datei resolves file names inside it.
   */
  @TempDir Path ordner;

  File datei(String name) {
    return ordner.resolve(name).toFile();
  }

  static List<String> zeilen(File f) throws Exception {
    return Files.readAllLines(f.toPath());
  }

  static void ellipse() {
    Hilfe.wähle("Eingabe/Ellipse/Kartesische Koordinaten", Hilfe.dialog("Hinzufügen", "E", "0", "0", "3", "2"));
  }

  /** J3 */
  @Test void neu() throws Exception {
    Hilfe.start();
    ellipse();
    // With an unsaved ellipse, Neu asks whether to save. Yes opens the file chooser, and the file
    // then holds one line, the ellipse.
    Hilfe.wähle("Datei/Neu", Hilfe.frage(true), Hilfe.datei(datei("a.txt")));
    assertEquals(0, Appl.zeichnung.zahlObjekte());
    assertEquals(1, zeilen(datei("a.txt")).size());
    ellipse();
    // Answering no discards the drawing and shows no file chooser.
    Hilfe.wähle("Datei/Neu", Hilfe.frage(false));
    assertEquals(0, Appl.zeichnung.zahlObjekte());
    // On an empty, unchanged drawing Neu asks nothing, and the version returns to 0.
    Hilfe.wähle("Datei/Neu");
    assertEquals(0, Appl.version);
  }

  /** J4 */
  @Test void speichern() throws Exception {
    Hilfe.start();
    Ellipse e = Hilfe.neu(new Ellipse("E", 0, 0, 3, 2));
    // The first save asks for a file. The second save uses the same file without a dialog, so
    // a.txt holds one toString line per object in drawing order.
    Hilfe.wähle("Datei/Speichern", Hilfe.datei(datei("a.txt")));
    Funktion f = Hilfe.neu(new Funktion("f", "x^2"));
    Hilfe.wähle("Datei/Speichern");
    assertEquals(List.of(e.toString(), f.toString()), zeilen(datei("a.txt")));
    Hilfe.wähle("Datei/Speichern unter ...", Hilfe.datei(datei("b.txt")));
    assertEquals(2, zeilen(datei("b.txt")).size());
    // Saving clears the static change flag, so a later Neu or Ende would not ask.
    assertFalse(Punktmenge.änderung);
  }

  /** J5: jede Klasse einmal; Terme werden neu zerlegt */
  @Test void laden() throws Exception {
    Hilfe.start();
    Punkt p = Hilfe.neu(new Punkt(1, 2));
    p.name = "P";
    Hilfe.neu(new Punkt(-1, 0.5));
    Hilfe.neu(new Strecke("s", 0, 0, 1, 1, 2));
    Hilfe.neu(new Gerade("g", 0, 0, 1, 2, 3));
    Hilfe.neu(new Halbgerade("h", 1, 0, 1, 2, 1));
    Hilfe.neu(new Kreis(1, 1, 2)).farbe = Punktmenge.BLAU;
    Hilfe.neu(new Ellipse("E", 0, 0, 3, 2, 30, 1));
    Hilfe.neu(new Parabel("A", 0, 1, 0.5, 90, 1));
    Hilfe.neu(new Hyperbel("H", 0, 0, 2, 1, 45, 1));
    Hilfe.neu(new Winkel("w", 1, 1, 30, 60));
    Hilfe.neu(new Funktion("f", "x^2-2")).xMin = -1;
    Hilfe.neu(new Kurve("k", "cos(t)", "sin(t)"));
    Hilfe.neu(new KurvePK("r", "2"));
    String vorher = Appl.zeichnung.toString();
    Hilfe.wähle("Datei/Speichern", Hilfe.datei(datei("a.txt")));
    Hilfe.wähle("Datei/Neu");
    Hilfe.wähle("Datei/Laden", Hilfe.datei(datei("a.txt")));
    // The round trip through save, new and load must reproduce the drawing's text exactly. The
    // checks below show that the function and curve terms work again after loading.
    assertEquals(vorher, Appl.zeichnung.toString());
    // Object 10 is x^2-2, which gives 4-2 = 2 at x = 2.
    assertEquals(2, ParserFX.wert(((Funktion) Hilfe.objekt(10)).upn, 2), 1e-9);
    // The curve cos(t), sin(t) keeps distance 1 from the origin, and the polar curve r = 2 keeps
    // distance 2.
    assertEquals(1, Hilfe.objekt(11).abstand(0, 0), 1e-3);
    assertEquals(2, Hilfe.objekt(12).abstand(0, 0), 1e-3);
  }

  /** J6 */
  @Test void png() throws Exception {
    Hilfe.start();
    ellipse();
    Hilfe.wähle("Datei/PNG-Datei speichern", Hilfe.datei(datei("a.png")));
    BufferedImage bi = ImageIO.read(datei("a.png"));
    assertEquals(750, bi.getWidth());
    assertEquals(1200, bi.getHeight());
    // Draws the program's image into an RGB image so its pixels can be compared one by one with
    // the PNG read back.
    BufferedImage bild = new BufferedImage(750, 1200, BufferedImage.TYPE_INT_RGB);
    bild.getGraphics().drawImage(Hilfe.appl.img, 0, 0, null);
    for (int x = 0; x < 750; x++)
      for (int y = 0; y < 1200; y++) assertEquals(bild.getRGB(x, y), bi.getRGB(x, y));
  }

  /** J7 */
  @Test void latex() throws Exception {
    Hilfe.start();
    Ellipse e = Hilfe.neu(new Ellipse("E", 0, 0, 3, 2));
    Strecke s = Hilfe.neu(new Strecke("s", 0, 0, 1, 1, 1));
    Hilfe.neu(new Kurve("k", "cos(t)", "sin(t)"));
    Hilfe.wähle("Datei/LaTeX-Datei speichern", Hilfe.datei(datei("a.tex")));
    // Expected order: unit, picture bounds, each object's toLatex in drawing order, end. The
    // curve's t is multiplied by 57.29578 = 180/π because PostScript cos and sin take degrees, and
    // 6.28319 is 2π.
    assertEquals(List.of("\\psset{unit=1cm}",
        "\\begin{pspicture}(-7.00000,-16.00000)(8.00000,8.00000)", e.toLatex(), s.toLatex(),
        "\\parametricplot[plotstyle=curve]{0.00000}{6.28319}{t 57.29578 mul cos t 57.29578 mul sin}",
        "\\end{pspicture}"), zeilen(datei("a.tex")));
  }

  /** J8: ohne Drucker erscheint eine Meldung, mit einem der Druckdialog; die Seite selbst geht in ein Bild */
  @Test void drucken() throws Exception {
    Hilfe.start();
    // Without a printer a message appears, and with one the print dialog appears. Either is closed
    // by a window-closing event posted later on the event thread.
    Hilfe.wähle("Datei/Drucken", d -> SwingUtilities.invokeLater(
        () -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING))));
    // Only the sixth field is set to 2. The test then counts one unit as 2 cm, which is 72·2/2.54
    // ≈ 56.7 points.
    Hilfe.wähle("Einstellungen/Bereich", Hilfe.dialog("OK", null, null, null, null, null, "2"));
    BufferedImage bi = new BufferedImage(1000, 1500, BufferedImage.TYPE_INT_RGB);
    PageFormat pf = new PageFormat();
    // The drawing prints as exactly one page: page 0 exists and page 1 does not.
    assertEquals(Printable.PAGE_EXISTS, Hilfe.g2d.print(bi.getGraphics(), pf, 0));
    assertEquals(Printable.NO_SUCH_PAGE, Hilfe.g2d.print(bi.getGraphics(), pf, 1));
    assertFalse(G2D.drucker);
    double pt = 72 * 2 / 2.54;
    int x = (int) (pf.getImageableX() + 7 * pt), y = (int) (pf.getImageableY() + 6 * pt);
    // The pixels two to either side of the page position 7 and 6 units from the printable origin
    // must both be opaque black.
    assertEquals(0xff000000, bi.getRGB(x - 2, y));
    assertEquals(0xff000000, bi.getRGB(x + 2, y));
    // After printing, the printer flag is off again and the screen scale is 50 pixels per unit.
    assertEquals(50, Hilfe.appl.pix);
  }

  /** J9: bis zur Frage, ohne das Ende der virtuellen Maschine */
  @Test void ende() {
    // Allows every permission except exit, so a call to System.exit throws a SecurityException
    // that tun passes on to the test.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission p) {}
      public void checkExit(int status) { throw new SecurityException("Ende"); }
    });
    try {
      Hilfe.start();
      ellipse();
      // Ende asks about the unsaved ellipse. Answering no closes the window before the exit is
      // attempted.
      assertThrows(SecurityException.class, () -> Hilfe.wähle("Datei/Ende", Hilfe.frage(false)));
      assertTrue(Hilfe.meldungen.get(0).contains("gespeichert"));
      assertFalse(Hilfe.g2d.isDisplayable());
      Hilfe.start();
      ellipse();
      // Closing the main window by a window-closing event takes the same path: a question, then
      // the exit.
      assertThrows(SecurityException.class, () -> Hilfe.tun(() -> Hilfe.g2d.dispatchEvent(
          new WindowEvent(Hilfe.g2d, WindowEvent.WINDOW_CLOSING)), Hilfe.frage(false)));
    } finally {
      // Removes the security manager again so that later tests run without it.
      System.setSecurityManager(null);
    }
  }
}
