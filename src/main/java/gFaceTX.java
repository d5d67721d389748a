import soldadex.roboTX.FishFaceException;
import soldadex.roboTX.FishFaceTX;
import soldadex.roboTX.Out;
import soldadex.roboTX.Unv;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class gFaceTX
{
  // Definition der Roboter Hardware Verbindung
  FishFaceTX tx = new FishFaceTX();
  
  // Erstelle Hauptfenster 
  mainFrame frmMain=new mainFrame("TX Explorer", tx);
  
  // Erstelle einzelne Labels zur Ausgabe 
  JLabel lblStatus = new JLabel ("TX Controller V 1.30",JLabel.CENTER); 
  JLabel lblFarbe = new JLabel (" ",JLabel.CENTER); 
  JLabel lblSpur  = new JLabel (" ",JLabel.CENTER); 
  JLabel lblDist  = new JLabel (" ",JLabel.CENTER);
  JLabel lblLicht = new JLabel (" ",JLabel.CENTER);
  JLabel lblgps   = new JLabel(" ",JLabel.CENTER);
  JLabel lblHinweis=new JLabel(" ",JLabel.CENTER);
  
  JPanel pnlHupe=new JPanel();
  JButton Hupe=new JButton("Blinken");
   
  /**
   * Baut das Hauptfenster auf
   */
  public gFaceTX()
  {
   	// mache Fenster nutzbar
    frmMain.setLayout (new GridLayout(0,1,12,24)); 
    // Closing the window ends the whole program, sensor loop included.
    frmMain.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
    frmMain.setSize(300,450);
    
    // setze Farbe 
    lblStatus.setForeground(Color.BLUE);
    
    // Aktion zuweisen: einmal blinken, dann Fokus fuer die Tastensteuerung zurueck ans Fenster
    Hupe.addActionListener(new ActionListener()
    {	  public void actionPerformed(ActionEvent e)
   	  {Blinken(500);
   	   frmMain.requestFocus();}});
    
    // Fuege Labels ein 
    frmMain.add(Hupe);
    frmMain.add(pnlHupe);
    frmMain.add(lblStatus);
    frmMain.add(lblLicht);
  	frmMain.add(lblFarbe);
  	frmMain.add(lblDist);
  	frmMain.add(lblSpur);
  	frmMain.add(lblgps); 
  	frmMain.add(lblHinweis); 
  
  	// The frame needs the keyboard focus, because the arrow keys are handled only by its own key
  	// listener.
  	frmMain.requestFocus();
    
  	frmMain.setVisible(true);
  }

    // ** Hauptprogramm  **
    public static void main (String [] args)
    { gFaceTX gf=new gFaceTX();  // Fensterobjekt erzeugen
      gf.Action();               // und Action-Schleife ausfuehren
    }

    /**
     * Hauptschleife: liest die Sensoren aus, bis I3 gedrueckt wird
     */
    private void Action()
    { int Fehler=0;   // Exit-Status: 0 nach Ende durch I3, 1 nach einem Fehler
      try 
      {  
       // The controller must be opened before the first sensor read. If opening fails, the finally
       // block still closes it and exits.
       tx.openController("com50");  
  
       lblHinweis.setText("Fahren: Pfeiltasten  Ende: ESC");
       
       // Counts loop passes, shown as the cycle number in the status label.
       int Runde=0;
       int Spurl=0;
       int Spurr=0;
       // Do-while reads the sensors at least once before I3 is checked, so the labels are filled
       // even if I3 is already pressed.
       do
       { Spurl=tx.getTrack(Unv.I1);                // Frage I1 
         lblStatus.setText("Takt : " + ++Runde);
         lblLicht.setText("Photowiderstand I6 : " + tx.getAnalog(Unv.I6));
         lblFarbe.setText("FarbSensor I4 : " + tx.getVoltage(Unv.I4));
         Spurr=tx.getTrack(Unv.I2);
         lblSpur.setText("Spur  I1 / I2 : " + Spurl + " " + Spurr);
       }while (!tx.getInput(Unv.I3));
      }
      catch (FishFaceException eft)
      { lblStatus.setText(eft.toString());
        JOptionPane.showMessageDialog(frmMain, eft.toString(), "TX Explorer", JOptionPane.ERROR_MESSAGE);
        Fehler=1;
      }
      // Abschliessen Prozess
      finally
      {
        // The finally block runs after a normal end and after an exception alike. System.exit then
        // also ends the Swing event thread, which would otherwise keep the window alive.
        tx.closeController();   // Treiber Verbindung terminieren
        lblHinweis.setText("Finito");
        System.exit(Fehler);
      }
    }

    /**
     * Methode um eine Hupe oder ein Signal zu imitieren
     * Einfach blinkt die Lampe
     * @param Dauer : Ein-Aus Zeit 
     */
    private void Blinken(int Dauer)
    { tx.setLamp(Out.O8,480);
      // One on-off cycle takes twice the given time, for example Dauer 500 gives 1000 in total.
      tx.pause(Dauer);
      tx.setLamp(Out.O8,0);
      tx.pause(Dauer);
    }
  }
