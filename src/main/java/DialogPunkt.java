/*
 * Dialog for a point's name, coordinates, type and colour. Bit 128 of the stored typ flags whether
 * the name is shown, and the lower seven bits hold the type index. The dialog splits typ into a
 * checkbox and a combo box, and übertragenDaten packs them back together.
 */
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class DialogPunkt extends DialogDaten
  {
  JTextField tfName, tfX, tfY;
  JCheckBox cbB;
  JComboBox coTyp, coFarbe;
  Punkt p;

  DialogPunkt(JFrame ff, int nn, String ss, String sn, boolean neu)
    {
    super(ff, nn, neu);
    if (!(pm instanceof Punkt))
      return;
    p = (Punkt) pm;
    setTitle("Eigenschaften von Punkt " + (nn + 1));
    setSize(500, 370);
    hinzufügen("Name:",50,  40, 100);
    tfName = neuesEingabefeld(200,  40, 250, p.name);
    // A new point starts with its name shown, an existing one with its own flag.
    cbB = new JCheckBox("Namen eintragen", neu || (p.typ & 128) != 0);
    hinzufügen(cbB, 200,  70, 250, 20);
    hinzufügen("Koordinaten:",50, 110, 100);
    hinzufügen('(', 190, 110);
    tfX = neuesEingabefeld(200, 110, 120, p.x);
    hinzufügen('|', 320, 110);
    tfY = neuesEingabefeld(330, 110, 120, p.y);
    hinzufügen(')', 450, 110);
    hinzufügen("Typ:",50, 150, 100);
    // Only the low seven bits select the entry, e.g. typ 130 shows index 2.
    coTyp = neuesAuswahlfeld(200, 150, 250, Punkt.typen, p.typ & 127);
    hinzufügen("Farbe:",50, 190, 100);
    coFarbe = neuesAuswahlfeld(200, 190, 250, Punktmenge.farben, p.farbe);
    hinzufügenButtons(ss, sn, 500, 270);
    setVisible(true);
    }

  boolean übertragenDaten()
    {
    änderung = false;
    p.name = neuerWert(tfName, p.name);
    p.x = neuerWert(tfX, p.x);
    p.y = neuerWert(tfY, p.y);
    int ta = coTyp.getSelectedIndex();
    // Toggling only the name flag is not counted as a change: with stored typ 130 and index 2, ta
    // + 128 equals p.typ.
    if ((ta != p.typ) && (ta + 128 != p.typ))
      änderung = true;
    p.typ = ta;
    if (cbB.isSelected())
      p.typ += 128;
    p.farbe = neuerWert(coFarbe, p.farbe);
    // A point whose coordinates came from polar input also counts as changed.
    return änderung || neu || p.polark;
    }
  }
