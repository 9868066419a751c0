import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Finds a zero of the function in [a, b], using ParserG2D.ivs.
 */
public class DialogNullstelle extends DialogBerechnung
//   Berechnung von Nullstellen in einem Intervall.
{
    //-- Felder --
    Funktion f;     // betrachtete Funktion
    double   a, b;  // Intervallgrenzen

    JTextField tfA, tfB;
    JLabel     lbX;

    //---- Konstruktion des Dialogs ----

    //-- DialogNullstelle --
    DialogNullstelle(JFrame w, int i)
    {
        super(600, 340);

        //-- Dialog bauen --
        setTitle("Berechnung von Nullstellen");

        f = dialogFunktion(i, 250);

        if(f == null)  return;


        //-- Informationen --
        hinzufügen("Untere Intervallgrenze:", 50, 80, 150);
        hinzufügen("a = ", 250, 80, 100);
        tfA = neuesEingabefeld(400, 80, 150, a);

        hinzufügen("Obere Intervallgrenze:", 50, 120, 150);
        hinzufügen("b = ", 250, 120, 100);
        tfB = neuesEingabefeld(400, 120, 150, b);

        hinzufügen("Nullstelle:", 50, 160, 150);

        hinzufügen("x = ", 250, 160, 100);
        lbX = new JLabel();
        hinzufügen(lbX, 400, 160, 150, 20);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- berechnen --
    void berechnen()
    //   berechnet die Nullstelle im Intervall
    {
        //-- Intervallgrenzen holen und zeigen --
        a = wert(tfA);

        tfA.setText(format(a));

        b = wert(tfB);

        tfB.setText(format(b));

        double x = ParserG2D.ivs(f.term, 0, a, b);

        lbX.setText(Double.isNaN(x)? "?" : format(x));
    }
}
