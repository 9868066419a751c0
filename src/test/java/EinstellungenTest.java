/*
 * Tests of the Einstellungen menu: drawing area, decimal places, colour, point and line styles,
 * and the coordinate system and frame toggles. The effects are checked either on pixels of the
 * rendered image through farbe or on objects added after the setting is changed. Each test starts
 * from the defaults that Hilfe.start resets.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

class EinstellungenTest {
  static int farbe(double x, double y) {
    // Copies the image into an RGB image to read one pixel. Masking with 0xffffff drops alpha, so
    // black gives 0 and white gives 0xffffff.
    BufferedImage bi = new BufferedImage(Hilfe.appl.img.getWidth(null), Hilfe.appl.img.getHeight(null),
        BufferedImage.TYPE_INT_RGB);
    bi.getGraphics().drawImage(Hilfe.appl.img, 0, 0, null);
    Point2D p = Hilfe.pixel(x, y);
    return bi.getRGB((int) p.getX(), (int) p.getY()) & 0xffffff;
  }

  static void wählen(JDialog d, int i, String knopf) {
    ((JComboBox<?>) Hilfe.felder(d.getContentPane()).get(0)).setSelectedIndex(i);
    Hilfe.drücken(d, knopf);
  }

  /** J13 */
  @Test void bereich() {
    Hilfe.start();
    // The area is x from -2 to 2 and y from 2 to -2 at 100 pixels per unit, which gives 400×400.
    // (1|1) maps to ((1+2)·100, (2-1)·100) = (300, 100).
    Hilfe.wähle("Einstellungen/Bereich", Hilfe.dialog("OK", "-2", "2", "2", "-2", "100"));
    assertEquals(400, Hilfe.appl.img.getWidth(null));
    assertEquals(400, Hilfe.appl.img.getHeight(null));
    assertEquals(new Point2D.Double(300, 100), Hilfe.pixel(1, 1));
    // Black at (0|0.5) means the y-axis is drawn.
    assertEquals(0, farbe(0, 0.5));
  }

  /** J14 */
  @Test void nachkommastellen() {
    Hilfe.start();
    Hilfe.wähle("Einstellungen/Nachkommastellen", Hilfe.eingabe("3"));
    String[] text = new String[1];
    Hilfe.wähle("Messung/Berechnung/Rechnen", d -> {
      Hilfe.füllen(d, "2:3");
      Hilfe.drücken(d, "OK");
      text[0] = Hilfe.text(d);
      d.dispose();
    });
    // With three decimals, 2:3 shows as 0,667, rounded and with a decimal comma.
    assertTrue(text[0].endsWith("|0,667|"), text[0]);
  }

  /** J15 */
  @Test void farbe() {
    Hilfe.start();
    Hilfe.wähle("Einstellungen/Farbe", Hilfe.dialog("OK", "rot"));
    Hilfe.wähle("Eingabe/Ellipse/Kartesische Koordinaten", Hilfe.dialog("Hinzufügen", "E", "0", "0", "3", "2"));
    assertEquals(Punktmenge.ROT, Hilfe.letztes().farbe);
  }

  /** J16 */
  @Test void darstellungPunkte() {
    Hilfe.start();
    Hilfe.wähle("Einstellungen/Darstellung von Punkten", d -> wählen(d, 2, "Abbrechen"));
    // Cancel leaves the point style at its default of 0. After OK, new points get style 2; & 127
    // masks off the higher bits of typ.
    assertEquals(0, Punktmenge.typP);
    Hilfe.wähle("Einstellungen/Darstellung von Punkten", d -> wählen(d, 2, "OK"));
    BearbeitenTest.punkt("1", "1");
    assertEquals(2, Hilfe.letztes().typ & 127);
  }

  /** J17 */
  @Test void darstellungLinien() {
    Hilfe.start();
    Hilfe.wähle("Einstellungen/Darstellung von Linien", d -> wählen(d, 3, "Abbrechen"));
    // Cancel leaves the default line style 1, and after OK the new segment gets style 3.
    assertEquals(1, Punktmenge.typL);
    Hilfe.wähle("Einstellungen/Darstellung von Linien", d -> wählen(d, 3, "OK"));
    Hilfe.wähle("Eingabe/Gerade/Halbgerade/Strecke/Kartesische Koordinaten",
        Hilfe.dialog("Hinzufügen", "s", "0", "0", "1", "1"));
    assertEquals(3, Hilfe.letztes().typ);
  }

  /** J18 */
  @Test void koordinatensystemRahmen() {
    Hilfe.start();
    Hilfe.wähle("Einstellungen/Koordinatensystem");
    Hilfe.wähle("Einstellungen/Rahmen");
    // With both toggled off, the axis point and the frame point at x = -7 are white. Toggling
    // again makes them black.
    assertEquals(0xffffff, farbe(0, 0.5));
    assertEquals(0xffffff, farbe(-7, 0.5));
    Hilfe.wähle("Einstellungen/Koordinatensystem");
    Hilfe.wähle("Einstellungen/Rahmen");
    assertEquals(0, farbe(0, 0.5));
    assertEquals(0, farbe(-7, 0.5));
  }
}
