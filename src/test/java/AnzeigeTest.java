/*
 * Drives menu commands through Hilfe and checks the text that the resulting dialog or message
 * shows.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class AnzeigeTest {
  /** J57 */
  @Test void kompletteZeichnung() {
    Hilfe.start();
    Ellipse e = Hilfe.neu(new Ellipse("E", 0, 0, 3, 2));
    Winkel w = Hilfe.neu(new Winkel("w", 1, 1, 30, 60));
    // A one-element array lets the lambda hand the text out, because a captured local must be
    // effectively final.
    String[] text = new String[1];
    Hilfe.wähle("Daten/Komplette Zeichnung", d -> {
      text[0] = ((JTextArea) ((JScrollPane) d.getContentPane().getComponent(0)).getViewport().getView()).getText();
      d.dispose();
    });
    // Each object's toString appears on its own line, in the order the objects were added.
    assertEquals("Version 0 der Zeichnung (2 Objekte):\n\n" + e + "\n" + w + "\n", text[0]);
  }

  /** J69 */
  @Test void version() {
    Hilfe.start();
    Hilfe.wähle("Information/Version", Hilfe.meldung());
    assertTrue(Hilfe.meldungen.get(0).contains("Version 0.83"));
  }
}
