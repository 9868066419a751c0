import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Edits the name, term, angle bounds and colour of a curve in polar coordinates.
 */
public class DialogKurvePK extends DialogDaten
//   Dialog für die Eigenschaften einer Kurve in Polarkoordinaten
{
    //-- Felder --
    JTextField tfName;          // Name
    JTextField tfTerm;          // Term r(t)
    JTextField tfMin, tfMax;    // Grenzen für t
    JComboBox  coFarbe;
    KurvePK    u;

    //---- Konstruktion des Dialogs ----

    //-- DialogKurvePK --
    DialogKurvePK(JFrame w, int i, String ss, String sn, boolean neu)
    {
        super(w, i, neu);
        if(!(pm instanceof KurvePK))  return;

	u = (KurvePK)pm;

        //-- Dialog bauen --
        setTitle("Eigenschaften von Kurve " + (i+1));

	setSize(500, 380);

        //-- Informationen --
        hinzufügen("Name:", 50, 40, 150);
	tfName = neuesEingabefeld(200, 40, 250, u.name);

        hinzufügen("Term r(t):", 50, 80, 150);
	tfTerm = neuesEingabefeld(200, 80, 250, u.term);

        hinzufügen("Untere Grenze t:", 50, 120, 150);
	tfMin = neuesEingabefeld(200, 120, 250, u.tMin);

        hinzufügen("Obere Grenze t:", 50, 160, 150);
	tfMax = neuesEingabefeld(200, 160, 250, u.tMax);

	hinzufügen("Farbe:", 50, 200, 150);
        coFarbe = neuesAuswahlfeld(200, 200, 250, Punktmenge.farben, u.farbe);

        hinzufügenButtons(ss, sn, 500, 280);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern
    boolean übertragenDaten()
    {
        änderung = false;

        u.name  =  neuerWert(tfName, u.name);
        u.term  =  neuerWert(tfTerm, u.term);
        // Der Term wird neu zerlegt.
        u.upn   =  DialogFunktion.upn(this, u.term, 't');
        u.tMin  =  neuerWert(tfMin, u.tMin);
        u.tMax  =  neuerWert(tfMax, u.tMax);

        u.farbe     =  neuerWert(coFarbe, u.farbe);

        //-- Eigenschaften prüfen --
        if(u.upn == null)
        {
            änderung = false;
            if(neu)  Appl.löschenNeueVersion();
        }

        return änderung || neu;
    }
}
