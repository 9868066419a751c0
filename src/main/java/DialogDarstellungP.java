import javax.swing.JComboBox;

/**
 * Sets how new points are drawn by default. The selected index is stored directly in
 * Punktmenge.typP.
 */
public class DialogDarstellungP extends DialogDaten
//   Dialog für die Eingabe, wie Punkte normalerweise dargestellt werden sollen
{
    //-- Felder --
    Appl appl;  // das zugehörende Applet

    JComboBox coTyp;

    //---- Konstruktion des Dialogs ----

    //-- DialogDarstellungP --
    DialogDarstellungP(Appl a)
    {
        super(a.window);
        appl = a;

        setTitle("Darstellung von Punkten");
        setSize(500, 240);

        hinzufügen("Wie sollen Punkte normalerweise dargestellt werden?", 100, 40, 400);
        // Preselects the current typP, which must be a valid index into Punkt.typen.
        coTyp = neuesAuswahlfeld(150, 80, 200, Punkt.typen, Punktmenge.typP);

        hinzufügenButtons("Abbrechen", "OK", 500, 160);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    boolean übertragenDaten()
    {
	Punktmenge.typP = coTyp.getSelectedIndex();
	// Always true, so OK sets Punktmenge.änderung.
	return true;
    }
}
