/*
 * Finds an inflection point of a chosen function within [a, b]. The constructor gets the function
 * from dialogFunktion and stops early if there is none. berechnen reads and reformats the bounds,
 * gets x from ParserG2D.ivs on the term, and gets y by evaluating the compiled UPN at that x.
 */
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DialogWendepunkt extends DialogBerechnung
  {
  Funktion f;
  double a, b;
  JTextField tfA, tfB;
  JLabel lbX, lbY;

  DialogWendepunkt(JFrame ff, int nn)
    {
    super(600, 340);
    setTitle("Berechnung von Wendepunkten");
    f = dialogFunktion(nn, 250);
    // Without a function no fields are added and the dialog is not made visible.
    if (f == null)
      return;
    hinzufügen("Untere Intervallgrenze:",50,  80, 150);
    hinzufügen("a = ",250,  80, 100);
    tfA = neuesEingabefeld(400, 80, 150, a);
    hinzufügen("Obere Intervallgrenze:",50, 120, 150);
    hinzufügen("b = ",250, 120, 100);
    tfB = neuesEingabefeld(400, 120, 150, b);
    hinzufügen("Wendepunkt:",50, 160, 150);
    hinzufügen("x = ", 250, 160, 100);
    lbX = new JLabel();
    hinzufügen(lbX, 400, 160, 150, 20);
    hinzufügen("y = ", 250, 200, 100);
    lbY = new JLabel();
    hinzufügen(lbY, 400, 200, 150, 20);
    setVisible(true);
    }

  void berechnen()
    {
    a = wert(tfA);
    // Writing the parsed number back shows the user the value actually used.
    tfA.setText(format(a));
    b = wert(tfB);
    tfB.setText(format(b));
    double x = ParserG2D.ivs(f.term, 2, a, b);
    String s;
    if (Double.isNaN(x))
      s = "?";
    else
      s = format(x);
    lbX.setText(s);
    // If x is NaN, y is usually NaN too and is shown as "?".
    double y = ParserFX.wert(f.upn, x);
    if (Double.isNaN(y))
      s = "?";
    else
      s = format(y);
    lbY.setText(s);
    }
  }
