/*
 * Mutable state for one moving enemy: position, velocity, facing, animation and physics body, plus
 * activity, death and deletion flags; each flag starts false, deadTime starts at -1 and yFix at
 * -0.08.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Bug {
	public Vector2 position;
	public Vector2 velocity;
	public boolean flipX;
	public Animation ani;
	public Body body;
	public long lastFlipTime;
	public float yFix;
	public boolean isActive;
	public boolean isDead;
	public long deadTime;
	public boolean toDelete;
	public Bug(Vector2 position, Vector2 velocity, Animation ani) {
		this.position = position;
		this.velocity = velocity;
		this.ani = ani;
		this.lastFlipTime = 0;
		this.flipX = false;
		this.isActive = false;
		this.yFix = -0.08f;
		this.isDead = false;
		this.deadTime = -1;
		this.toDelete = false;
	}
}
