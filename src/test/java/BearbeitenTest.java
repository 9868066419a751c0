/*
 * Tests of the Bearbeiten menu: moving, scaling, undo and redo, all driven through Hilfe's menu
 * and dialog helpers against the static drawing Appl.zeichnung. Each test restarts the program,
 * builds objects, applies an edit and then checks coordinates with prüfen, which always reads
 * object 0 as a Punkt.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BearbeitenTest {
  static Punkt punkt(String x, String y) {
    // Fills name "P", skips the third field with null, then sets x and y and presses Hinzufügen.
    Hilfe.wähle("Eingabe/Punkt/Kartesische Koordinaten", Hilfe.dialog("Hinzufügen", "P", null, x, y));
    return (Punkt) Hilfe.letztes();
  }

  static void prüfen(double x, double y) {
    Punkt p = (Punkt) Hilfe.objekt(0);
    assertEquals(x, p.x, 1e-9);
    assertEquals(y, p.y, 1e-9);
  }

  /** J10: nach Schritt zurück ersetzt Verschieben bzw. Skalieren den alten Schritt vorwärts */
  @Test void schritte() {
    Hilfe.start();
    punkt("1", "1");
    punkt("5", "5");
    // The undo takes back adding (5|5), and the move that follows takes the place of that undone
    // step, so the redo re-applies the move and the drawing keeps only one object.
    Hilfe.wähle("Bearbeiten/Schritt zurück");
    Hilfe.wähle("Bearbeiten/Verschieben", Hilfe.dialog("OK", "1", "2"));
    Hilfe.wähle("Bearbeiten/Schritt zurück");
    prüfen(1, 1);
    Hilfe.wähle("Bearbeiten/Schritt vorwärts");
    assertEquals(1, Appl.zeichnung.zahlObjekte());
    // (1|1) moved by (1|2) gives (2|3), and scaling about (0|0) by 2 later gives (4|6).
    prüfen(2, 3);
    Hilfe.wähle("Bearbeiten/Skalieren", Hilfe.dialog("OK", "0", "0", "2"));
    Hilfe.wähle("Bearbeiten/Schritt zurück");
    prüfen(2, 3);
    Hilfe.wähle("Bearbeiten/Schritt vorwärts");
    prüfen(4, 6);
    assertFalse(Hilfe.appl.miBV.isEnabled());
  }

  /** J11 */
  @Test void verschieben() {
    Hilfe.start();
    punkt("1", "1");
    Hilfe.wähle("Bearbeiten/Verschieben", Hilfe.dialog("OK", "1", "2"));
    prüfen(2, 3);
    Hilfe.wähle("Bearbeiten/Verschieben", Hilfe.dialog("Abbrechen", "5", "5"));
    prüfen(2, 3);
    // Version 2 stands for the addition and one applied move, so the cancelled dialog must not
    // count as a change.
    assertEquals(2, Appl.version);
  }

  /** J12 */
  @Test void skalieren() {
    Hilfe.start();
    Hilfe.neu(new Punkt(1, 1));
    Kreis k = Hilfe.neu(new Kreis(0, 0, 1));
    Hilfe.neu(new Parabel("", 0, 0, 0.5));
    Hilfe.wähle("Bearbeiten/Skalieren", Hilfe.dialog("OK", "0", "0", "2"));
    prüfen(2, 2);
    assertEquals(2, ((Kreis) Hilfe.objekt(1)).r, 1e-9);
    // The local reference k keeps radius 1 while index 1 has radius 2, so scaling puts new objects
    // in the drawing instead of changing the old ones.
    assertEquals(1, k.r, 1e-9);
    assertEquals(0.25, ((Parabel) Hilfe.objekt(2)).par, 1e-9);
  }
}
