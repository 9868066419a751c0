/*
 * Dialog for viewing and editing a parabola's name, vertex, parameter, rotation angle, line type
 * and colour. The constructor takes the object pm from the DialogDaten base and returns early if
 * it is not a Parabel. Otherwise it builds fields filled from that object. übertragenDaten writes
 * every field back with neuerWert first and checks the values afterwards. An invalid parameter or
 * angle clears änderung and, for a new object, calls Appl.löschenNeueVersion.
 */
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class DialogParabel extends DialogDaten
  {
  JTextField tfName, tfX, tfY, tfPar, tfW;
  JComboBox coTyp, coFarbe;
  Parabel p;

  DialogParabel(JFrame ff, int nn, String ss, String sn, boolean neu)
    {
    super(ff, nn, neu);
    // If pm is not a Parabel, p stays null and no fields are built or shown.
    if (!(pm instanceof Parabel))
      return;
    p = (Parabel) pm;
    setTitle("Eigenschaften von Parabel " + (nn + 1));
    setSize(500, 420);
    hinzufügen("Name:",50,  40, 100);
    tfName = neuesEingabefeld(200, 40, 250, p.name);
    hinzufügen("Scheitel:",50,  80, 100);
    hinzufügen('(', 190,  80);
    tfX = neuesEingabefeld(200, 80, 120, p.x);
    hinzufügen('|', 320,  80);
    tfY = neuesEingabefeld(330, 80, 120, p.y);
    hinzufügen(')', 450,  80);
    hinzufügen("Parameter:",50, 120, 150);
    tfPar = neuesEingabefeld(200, 120, 250, p.par);
    hinzufügen("Drehwinkel:",50, 160, 100);
    tfW = neuesEingabefeld(200, 160, 250, p.w);
    hinzufügen('°', 450, 160);
    hinzufügen("Typ:",50, 200, 100);
    coTyp = neuesAuswahlfeld(200, 200, 250, Punktmenge.typen, p.typ);
    hinzufügen("Farbe:",50, 240, 100);
    coFarbe = neuesAuswahlfeld(200, 240, 250, Punktmenge.farben, p.farbe);
    hinzufügenButtons(ss, sn, 500, 320);
    setVisible(true);
    }

  boolean übertragenDaten()
    {
    änderung = false;
    p.name = neuerWert(tfName, p.name);
    p.x = neuerWert(tfX, p.x);
    p.y = neuerWert(tfY, p.y);
    p.par = neuerWert(tfPar, p.par);
    p.w = neuerWert(tfW, p.w);
    p.typ = neuerWert(coTyp, p.typ);
    p.farbe = neuerWert(coFarbe, p.farbe);
    // Each failed check shows its own warning, so one entry can raise two warnings, e.g. parameter
    // 0 and angle 400.
    if (p.par <= 0)
      warnung("Der Parameter muss positiv sein.");
    if (p.w < 0)
      warnung("Der Drehwinkel darf nicht\n negativ sein.");
    if (p.w >= 360)
      warnung("Der Drehwinkel muss kleiner\n als 360°" + " sein.");
    if ((p.par <= 0) || (p.w < 0) || (p.w >= 360))
      {
      änderung = false;
      if (neu)
        Appl.löschenNeueVersion();
      }
    // For a new object the result is true even when a check failed; for an existing one only a
    // change reported through neuerWert counts.
    return änderung || neu;
    }
  }
