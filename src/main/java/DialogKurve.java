import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Edits the name, terms, parameter bounds and colour of a curve in parametric form.
 */
public class DialogKurve extends DialogDaten
//   Dialog für die Eigenschaften einer Kurve in Parameterdarstellung
{
    //-- Felder --
    JTextField tfName;          // Name
    JTextField tfX, tfY;        // Terme x(t), y(t)
    JTextField tfMin, tfMax;    // Grenzen für t
    JComboBox  coFarbe;
    Kurve      u;

    //---- Konstruktion des Dialogs ----

    //-- DialogKurve --
    DialogKurve(JFrame w, int i, String ss, String sn, boolean neu)
    {
        super(w, i, neu);
        if(!(pm instanceof Kurve))  return;

	u = (Kurve)pm;

        //-- Dialog bauen --
        setTitle("Eigenschaften von Kurve " + (i+1));

	setSize(500, 420);

        //-- Informationen --
        hinzufügen("Name:", 50, 40, 150);
	tfName = neuesEingabefeld(200, 40, 250, u.name);

        hinzufügen("Term x(t):", 50, 80, 150);
	tfX = neuesEingabefeld(200, 80, 250, u.termX);

        hinzufügen("Term y(t):", 50, 120, 150);
	tfY = neuesEingabefeld(200, 120, 250, u.termY);

        hinzufügen("Untere Grenze t:", 50, 160, 150);
	tfMin = neuesEingabefeld(200, 160, 250, u.tMin);

        hinzufügen("Obere Grenze t:", 50, 200, 150);
	tfMax = neuesEingabefeld(200, 200, 250, u.tMax);

	hinzufügen("Farbe:", 50, 240, 150);
        coFarbe = neuesAuswahlfeld(200, 240, 250, Punktmenge.farben, u.farbe);

        hinzufügenButtons(ss, sn, 500, 320);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern
    boolean übertragenDaten()
    {
        änderung = false;

        u.name  =  neuerWert(tfName, u.name);
        u.termX =  neuerWert(tfX, u.termX);
        u.termY =  neuerWert(tfY, u.termY);
        // Die Terme werden neu zerlegt, der zweite nur, wenn der erste korrekt ist.
        u.upnX  =  DialogFunktion.upn(this, u.termX, 't');
        u.upnY  =  u.upnX == null ? null : DialogFunktion.upn(this, u.termY, 't');
        u.tMin  =  neuerWert(tfMin, u.tMin);
        u.tMax  =  neuerWert(tfMax, u.tMax);

        u.farbe     =  neuerWert(coFarbe, u.farbe);

        //-- Eigenschaften prüfen --
        if(u.upnY == null)
        {
            änderung = false;
            if(neu)  Appl.löschenNeueVersion();
        }

        return änderung || neu;
    }
}
