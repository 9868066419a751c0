import javax.swing.JFrame;
import javax.swing.JTextField;

public class DialogSkalieren extends DialogDaten
  {
  JTextField tfX, tfY, tfF;

  DialogSkalieren(JFrame ff, String ss, String sn)
    {
    super(ff);
    setTitle("Skalierung");
    setSize(550, 260);
    hinzufügen("Streckungszentrum:",50,  40, 120);
    hinzufügen('(', 190,  40);
    tfX = neuesEingabefeld(200, 40, 120, 0.0);
    hinzufügen('|', 320,  40);
    tfY = neuesEingabefeld(330, 40, 120, 0.0);
    hinzufügen(')', 450,  40);
    hinzufügen("Streckungsfaktor:",50,  80, 120);
    tfF = neuesEingabefeld(200, 80, 120, 1.0);
    hinzufügenButtons(ss, sn, 500, 160);
    setVisible(true);
    }

  boolean übertragenDaten()
    {
    double x, y, f;
    x = wert(tfX);
    y = wert(tfY);
    f = wert(tfF);
    // A factor of 0 or 1 counts as no change. A negative factor does count.
    änderung = (f != 0) && (f != 1);
    Punktmenge.änderung = änderung;
    // The current drawing is copied into a new version, which drops the redo tail, before
    // scaling, even when änderung is false.
    Appl.neueVersion();
    Appl.zeichnung.skalieren(x, y, f);
    return änderung;
    }
  }
