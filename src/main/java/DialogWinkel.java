/*
 * Dialog for an angle's name, vertex, start angle and size, all in degrees. Two extra buttons
 * rewrite the start and size fields: one turns the angle into its supplementary angle, the other
 * adds or removes 180°. These edits stay in the fields until OK calls übertragenDaten, which
 * copies every field into the Winkel without checking the values. actionPerformed sends every
 * other button to the base class.
 */
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class DialogWinkel extends DialogDaten
  {
  JTextField tfName, tfX, tfY, tfW0, tfWi;
  JButton buNW, bu180;
  Winkel w;

  DialogWinkel(JFrame ff, int nn, String ss, String sn, boolean neu)
    {
    super(ff, nn, neu);
    if (!(pm instanceof Winkel))
      return;
    w = (Winkel) pm;
    setTitle("Eigenschaften von Winkel " + (nn + 1));
    setSize(600, 380);
    hinzufügen("Name:",50,  40, 100);
    tfName = neuesEingabefeld(200, 40, 350, w.name);
    hinzufügen("Scheitel:",50,  80, 100);
    hinzufügen('(', 190,  80);
    tfX = neuesEingabefeld(200, 80, 170, w.x);
    hinzufügen('|', 370,  80);
    tfY = neuesEingabefeld(380, 80, 170, w.y);
    hinzufügen(')', 550,  80);
    hinzufügen("Startwinkel:",50, 120, 100);
    tfW0 = neuesEingabefeld(200, 120, 170, w.w0);
    hinzufügen('°', 370, 120);
    hinzufügen("Winkelgröße:",50, 160, 100);
    tfWi = neuesEingabefeld(200, 160, 170, w.wi);
    hinzufügen('°', 370, 160);
    buNW = new JButton("Nebenwinkel");
    hinzufügen(buNW, 125, 215, 150, 30);
    // The label shows whether pressing adds or removes 180°, depending on the current size.
    bu180 = new JButton(w.wi < 180 ? "+ 180°" : "- 180°");
    hinzufügen(bu180, 325, 215, 150, 30);
    hinzufügenButtons(ss, sn, 600, 280);
    setVisible(true);
    }

  boolean übertragenDaten()
    {
    änderung = false;
    w.name = neuerWert(tfName, w.name);
    w.x = neuerWert(tfX, w.x);
    w.y = neuerWert(tfY, w.y);
    w.w0 = neuerWert(tfW0, w.w0);
    w.wi = neuerWert(tfWi, w.wi);
    // No range check here, so a negative or oversized angle is accepted.
    return änderung || neu;
    }

  public void actionPerformed(ActionEvent ae)
    {
    Object o = ae.getSource();
    // Only Abbrechen and OK go to super, which closes the dialog. The two angle buttons change the
    // values shown in the fields, which OK then transfers.
    if (o != buNW && o != bu180)
      {
      super.actionPerformed(ae);
      return;
      }
    // The current field contents are read, falling back to the stored values, so several presses
    // build on one another.
    double w0 = wert(tfW0, w.w0), wi = wert(tfWi, w.wi);
    if (o == buNW)
      {
      // A supplementary angle exists only for a size up to 180°.
      if (wi > 180)
        return;
      // Example: start 300, size 100 gives start 40 (400 − 360) and size 80.
      w0 = w0 + wi;
      if (w0 >= 360)
        w0 = w0 - 360;
      wi = 180 - wi;
      }
    else
      if (wi < 180)
        { wi = wi + 180; }
      else
        { wi = wi - 180; }
    setDouble(tfW0, w0);
    setDouble(tfWi, wi);
    bu180.setText(wi < 180 ? "+ 180°" : "- 180°");
    // Keeps the button labels consistent with the new size and disables the supplementary button
    // above 180°.
    buNW.setEnabled(wi <= 180);
    }
  }
