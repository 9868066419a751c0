/*
 * Tests input, editing and validation of ellipses, parabolas and hyperbolas. eingabe enters a
 * conic by coordinates, then by clicking a point at (0|0) with the same values, and compares both
 * with the expected toString. daten opens a conic through the Daten menu, checks a field, renames
 * it and then deletes it. schwarz tests the rendered image for black pixels.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class KegelschnittTest {
  private static final String EH = "Eingabe/Hyperbel/Kartesische Koordinaten";

  /** Eingabe über Kartesische Koordinaten und über einen Klick auf den Punkt (0|0) */
  private static void eingabe(String menü, String klick, String daten, String... werte) {
    Hilfe.start();
    // Values are name (empty, shown as "-"), centre or vertex coordinates, then the axes or
    // parameter.
    Hilfe.wähle("Eingabe/" + menü + "/Kartesische Koordinaten", Hilfe.dialog("Hinzufügen", werte));
    assertEquals(daten, Hilfe.letztes().toString());
    Hilfe.neu(new Punkt(0, 0));
    Hilfe.wähle("Eingabe/" + menü + "/" + klick);
    Hilfe.klick(0, 0, Hilfe.dialog("Hinzufügen", werte));
    assertEquals(daten, Hilfe.letztes().toString());
    // Three objects: the first conic, the point (0|0) and the conic made by the click.
    assertEquals(3, Appl.zeichnung.zahlObjekte());
  }

  /** J56: Klick auf pm bei (x|y), Feld feld zeigt alt, OK speichert den Namen, Löschen löscht */
  static void daten(Punktmenge pm, String menü, double x, double y, int feld, String alt) {
    Hilfe.start();
    Hilfe.neu(pm);
    Hilfe.wähle("Daten/" + menü);
    Hilfe.klick(x, y, d -> {
      // The shown field must still hold the old value before "P" is written into the name field
      // and OK is pressed.
      assertEquals(alt, ((JTextField) Hilfe.felder(d).get(feld)).getText());
      Hilfe.dialog("OK", "P").accept(d);
    });
    assertEquals("P", Hilfe.letztes().name);
    Hilfe.wähle("Daten/" + menü);
    Hilfe.klick(x, y, Hilfe.dialog("Löschen"));
    assertEquals(0, Appl.zeichnung.zahlObjekte());
  }

  private static boolean schwarz(double x, double y) {
    Point2D p = Hilfe.pixel(x, y);
    BufferedImage b = (BufferedImage) Hilfe.appl.img;
    // Looks at the 3×3 pixels around the point, so a curve one pixel off still counts.
    for (int i = -1; i <= 1; i++)
      for (int j = -1; j <= 1; j++)
        if (b.getRGB((int) p.getX() + i, (int) p.getY() + j) == 0xFF000000) return true;
    return false;
  }

  @Test // J47
  void ellipse() {
    eingabe("Ellipse", "Mittelpunkt und Halbachsen",
        "Ellipse: name=-; typ=1; farbe=0; x=0.0; y=0.0; a=3.0; b=2.0; w=0.0", "", "0", "0", "3", "2");
  }

  @Test // J48
  void parabel() {
    eingabe("Parabel", "Scheitel, Parameter",
        "Parabel: name=-; typ=1; farbe=0; x=0.0; y=0.0; par=0.5; w=0.0", "", "0", "0", "0,5");
  }

  @Test // J49
  void hyperbel() {
    eingabe("Hyperbel", "Mittelpunkt und Halbachsen",
        "Hyperbel: name=-; typ=1; farbe=0; x=0.0; y=0.0; a=2.0; b=1.0; w=0.0", "", "0", "0", "2", "1");
    // (2·cosh 1 | sinh 1) = (3.08616|1.1752) satisfies x²/4 − y² = 1, and so does its mirror
    // point. (2.5|3.5) gives about −10.7 and must stay blank.
    assertTrue(schwarz(3.08616, 1.1752) && schwarz(-3.08616, -1.1752));
    assertFalse(schwarz(2.5, 3.5));
  }

  @Test // J56
  void datenEllipse() {
    // The click (0|2) is the top vertex of the ellipse with a = 3, b = 2, and field 3 shows a.
    daten(new Ellipse("", 0, 0, 3, 2), "Ellipsen", 0, 2, 3, "3,0000000000");
  }

  @Test // J56
  void datenParabel() {
    // (2|1.4142) satisfies y² = 2·par·x = 2.
    daten(new Parabel("", 0, 0, 0.5), "Parabeln", 2, 1.4142, 3, "0,5000000000");
  }

  @Test // J56
  void datenHyperbel() {
    // Centre (1|1) with a = 2 turned by 90° puts a vertex at (1|3). Field 4 shows b = 1.
    daten(new Hyperbel("", 1, 1, 2, 1, 90, 1), "Hyperbeln", 1, 3, 4, "1,0000000000");
  }

  @Test
  void ungültigeHyperbel() {
    Hilfe.start();
    // A zero half axis and then a 360° angle each produce a message, and neither hyperbola is
    // added.
    Hilfe.wähle(EH, Hilfe.dialog("Hinzufügen", "", "0", "0", "0", "1"), Hilfe.meldung());
    Hilfe.wähle(EH, Hilfe.dialog("Hinzufügen", "", "0", "0", "1", "1", "360"), Hilfe.meldung());
    assertEquals(List.of("Die Halbachsen müssen positiv sein.",
        "Der Drehwinkel muss kleiner\n als 360° sein."), Hilfe.meldungen);
    assertEquals(0, Appl.zeichnung.zahlObjekte());
  }
}
