/*
 * Finds an extreme point of a function on an interval [a, b]. The DialogBerechnung constructor
 * places the OK button, and dialogFunktion shows the equation. Each OK press runs berechnen, which
 * reads both bounds, shows them formatted and finds x with ParserG2D.ivs. It then evaluates f at
 * x.
 */
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DialogExtrempunkt extends DialogBerechnung
//   Berechnung von Extrempunkten in einem Intervall.
{
    //-- Felder --
    Funktion f;     // betrachtete Funktion
    double   a, b;  // Intervallgrenzen

    JTextField tfA, tfB;
    JLabel     lbX,  lbY;

    //---- Konstruktion des Dialogs ----

    //-- DialogExtrempunkt --
    DialogExtrempunkt(JFrame w, int i)
    {
        // The OK button is centred at 250, 260.
        super(600, 340);

        //-- Dialog bauen --
        setTitle("Berechnung von Extrempunkten");

        f = dialogFunktion(i, 250);

        // A non-function leaves the dialog unbuilt and invisible.
        if(f == null)  return;


        //-- Informationen --
        hinzufügen("Untere Intervallgrenze:", 50, 80, 150);
        hinzufügen("a = ", 250, 80, 100);
        // The fields a and b are still 0 here, so both inputs start with format(0).
        tfA = neuesEingabefeld(400, 80, 150, a);

        hinzufügen("Obere Intervallgrenze:", 50, 120, 150);
        hinzufügen("b = ", 250, 120, 100);
        tfB = neuesEingabefeld(400, 120, 150, b);

        hinzufügen("Extrempunkt:", 50, 160, 150);

        hinzufügen("x = ", 250, 160, 100);
        lbX = new JLabel();
        hinzufügen(lbX, 400, 160, 150, 20);

        hinzufügen("y = ", 250, 200, 100);
        lbY = new JLabel();
        hinzufügen(lbY, 400, 200, 150, 20);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- berechnen --
    void berechnen()
    //   berechnet den Extrempunkt im Intervall
    {
        //-- Intervallgrenzen holen und zeigen --
        a = wert(tfA);

        // Writing back shows the value actually used; unparseable text becomes 0.
        tfA.setText(format(a));

        b = wert(tfB);

        tfB.setText(format(b));

        double x = ParserG2D.ivs(f.term, 1, a, b);

        lbX.setText(Double.isNaN(x)? "?" : format(x));

        //-- y berechnen --
        double y = ParserFX.wert(f.upn, x);

        // y is evaluated even when x is NaN, and a NaN y also shows "?".
        lbY.setText(Double.isNaN(y)? "?" : format(y));
    }
}
