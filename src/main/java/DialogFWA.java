import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Computes f(x), f'(x) and f''(x) for one argument. The derivatives come from the term through
 * ParserFX1 and ParserFX2.
 */
public class DialogFWA extends DialogBerechnung
//   Berechnung von Funktionswerten und Ableitungen für ein Argument.
{
    //-- Felder --
    Funktion f;  // betrachtete Funktion
    double   x;  // Argument

    JTextField tfX;
    JLabel     lb0, lb1, lb2;
    JLabel     lbF0, lbF1, lbF2;  // y = f(x) =  usw.

    //---- Konstruktion des Dialogs ----

    //-- DialogFWA --
    DialogFWA(JFrame w, int i)
    {
        super(600, 340);

        //-- Dialog bauen --
        setTitle("Berechnung von Funktionswerten und Ableitungen");

        f = dialogFunktion(i, 200);

        // Not a function: the dialog stays hidden.
        if(f == null)  return;

        //-- erstes Argument zeigen --
        hinzufügen("Argument:", 50, 80, 100);
        hinzufügen("x = ", 200, 80, 150);
        // x starts at 0.
        tfX = neuesEingabefeld(400, 80, 150, x);

        //-- Funktionswerte usw. vorbereiten --
        hinzufügen("Funktionswert:", 50, 120, 100);

        // berechnen adds the name and argument of a named function to these labels.
        hinzufügen(lbF0 = new JLabel("y = "), 200, 120, 150, 20);
        lb0 = new JLabel();
        hinzufügen(lb0, 400, 120, 150, 20);

        hinzufügen("1. Ableitung:", 50, 160, 100);

        hinzufügen(lbF1 = new JLabel("y' = "), 200, 160, 150, 20);
        lb1 = new JLabel();
        hinzufügen(lb1, 400, 160, 150, 20);

        hinzufügen("2. Ableitung:", 50, 200, 100);

        hinzufügen(lbF2 = new JLabel("y'' = "), 200, 200, 150, 20);
        lb2 = new JLabel();
        hinzufügen(lb2, 400, 200, 150, 20);

        // Computed before setVisible, because the modal call blocks and the labels would otherwise
        // be empty on opening.
        berechnen();

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- berechnen --
    void berechnen()
    //   berechnet Funktionswert und Ableitungen
    {
        //-- Argument holen und präsentieren --
        x = wert(tfX);

        // Shows the value that is actually used, in the display format.
        tfX.setText(format(x));

        // A function with a name shows the argument in its labels.
        if(f.name.length() > 0)
        {
            String a = "(" + format(x) + ") = ";
            lbF0.setText("y = " + f.name + a);
            lbF1.setText("y' = " + f.name + "'" + a);
            lbF2.setText("y'' = " + f.name + "''" + a);
        }

        //-- Funktionswerte berechnen --
        double y;

        y = ParserFX.wert(f.upn, x);
        lb0.setText(format(y));

        //-- Vorbereitungen für Ableitungen treffen --
        Vector upn1, upn2;

        // If the first derivative cannot be built, both derivative labels keep their earlier text.
        try{ upn1 = ParserFX1.upn1(f.term); } catch(ParserFXException e){ return; }

        y = ParserFX.wert(upn1, x);
        lb1.setText(format(y));

        // If only the second derivative fails, lb2 keeps its earlier text.
        try{ upn2 = ParserFX2.upn2(f.term); } catch(ParserFXException e){ return; }

        y = ParserFX.wert(upn2, x);
        lb2.setText(format(y));
    }
}
