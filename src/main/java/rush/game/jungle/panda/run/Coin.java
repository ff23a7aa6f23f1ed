/*
 * Holds one coin's position, animation, physics body, yFix and its death and removal flags as
 * public fields, with no logic of its own.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Mutable state for one coin. It starts alive and not marked for deletion.
 */
public class Coin {
	public Vector2 position;
	public Animation ani;
	public Body body;
	public float yFix;
	public boolean isDead;
	public long deadTime;
	public boolean toDelete;
	public Coin(Vector2 position, Animation ani) {
		this.position = position;
		this.ani = ani;
		this.yFix = 0;
		this.isDead = false;
		// -1 means no death time has been recorded yet.
		this.deadTime = -1;
		this.toDelete = false;
	}
}
