import javax.swing.JFrame;
import javax.swing.JTextField;

public class DialogVerschieben extends DialogDaten
  {
  JTextField tfDX, tfDY;

  DialogVerschieben(JFrame ff, String ss, String sn)
    {
    super(ff);
    setTitle("Verschiebung");
    setSize(550, 260);
    hinzufügen("Verschiebung in x-Richtung:",50,  40, 200);
    tfDX = neuesEingabefeld(300, 40, 200, 0.0);
    hinzufügen("Verschiebung in y-Richtung:",50,  80, 200);
    tfDY = neuesEingabefeld(300, 80, 200, 0.0);
    hinzufügenButtons(ss, sn, 500, 160);
    setVisible(true);
    }

  boolean übertragenDaten()
    {
    double x, y;
    x = wert(tfDX);
    y = wert(tfDY);
    // Only a zero shift in both directions counts as no change.
    änderung = (x != 0) || (y != 0);
    Punktmenge.änderung = änderung;
    // A new version, which drops the redo tail, is stored before shifting, even for a zero shift.
    Appl.neueVersion();
    Appl.zeichnung.verschieben(x, y);
    return änderung;
    }
  }
