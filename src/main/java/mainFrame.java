/*
 * Turns arrow keys into drive commands for motors M1 and M2 on the shared controller, stops both
 * on any key release, and turns ESC into a window-closing event. The frame listens to its own keys
 * and must hold focus to receive them.
 */
import soldadex.roboTX.Dir;
import soldadex.roboTX.FishFaceTX;
import soldadex.roboTX.Mot;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class mainFrame extends JFrame implements KeyListener
{
	FishFaceTX tx;
	
    @Override
	public void keyPressed(KeyEvent e) 
    {
    	   // Right and left give M1 and M2 opposite directions; up and down give both the same
    	   // direction.
    	   if (e.getKeyCode()==KeyEvent.VK_RIGHT)
    	   { tx.setMotor(Mot.M1,Dir.Right);
    		 tx.setMotor(Mot.M2,Dir.Left);
    	   }
    	   else if (e.getKeyCode()==KeyEvent.VK_LEFT)
    	   { tx.setMotor(Mot.M1,Dir.Left);
		     tx.setMotor(Mot.M2,Dir.Right);
    	   }
    	   else if (e.getKeyCode()==KeyEvent.VK_DOWN)
    	   { tx.setMotor(Mot.M1,Dir.Right);
    	     tx.setMotor(Mot.M2,Dir.Right);
    	   }
    	   else if (e.getKeyCode()==KeyEvent.VK_UP)
    	   { tx.setMotor(Mot.M1,Dir.Left);
    	     tx.setMotor(Mot.M2,Dir.Left);
    	   }
    	   // ESC schliesst das Fenster wie sein Schliessknopf.
    	   else if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
    	   { dispatchEvent(new WindowEvent(this,WindowEvent.WINDOW_CLOSING));
    	   }
	}

	@Override
	public void keyReleased(KeyEvent e) 
	{
		// Any released key stops both motors, even one that never started them.
		tx.setMotor(Mot.M1,Dir.Off);
		tx.setMotor(Mot.M2,Dir.Off);
	}

	@Override
	public void keyTyped(KeyEvent e) 
	{
	}

	public mainFrame(String text,FishFaceTX txp) 
	{
		super(text);
		addKeyListener(this);
		setFocusable(true);
		// Otherwise Tab would move focus away and keys would stop arriving.
		setFocusTraversalKeysEnabled(false);
		this.tx=txp;
	}
}
