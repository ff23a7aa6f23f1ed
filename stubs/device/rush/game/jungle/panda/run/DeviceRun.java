package rush.game.jungle.panda.run;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * Device stand-in: plays the parts of the phone that this machine lacks, the GPU (a GL that
 * draws nothing), the GL thread (frames 25 ms apart) and the touch screen (800 x 480, origin top
 * left), around MainActivity run under Robolectric. Run as a test, it plays the touch script named
 * by -Dtouches=FILE and prints what the screen holds after each line (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRun {
	/** A GL that draws nothing: objects get name 1, shaders compile and link, the rest answers 0. */
	static final Object GL = Proxy.newProxyInstance(DeviceRun.class.getClassLoader(),
			new Class<?>[] { GL20.class, GL10.class }, (proxy, method, args) -> {
				String name = method.getName();
				Class<?> type = method.getReturnType();
				if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
						&& ((int) args[1] == 0x8B81 || (int) args[1] == 0x8B82))
					((IntBuffer) args[2]).put(0, 1);
				if (type == int.class)
					return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
				// Strings answer empty and booleans false, where a real GL returns its version
				// text and true for objects it made.
				return type == boolean.class ? false : type == String.class ? "" : null;
			});

	static MainActivity activity;
	private static long lastFrame;

	/** Starts MainActivity as the launcher does, then lets the GL thread create the game. */
	static void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Gdx.gl = Gdx.gl20 = (GL20) GL;
		graphics().onSurfaceChanged((GL10) GL, 800, 480);
		frame();
	}

	static AndroidGraphics graphics() {
		return (AndroidGraphics) Gdx.graphics;
	}

	/** One frame of the GL thread, at least 25 ms after the one before. */
	static void frame() {
		long wait = lastFrame + 25 - System.currentTimeMillis();
		try {
			if (wait > 0)
				Thread.sleep(wait);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		lastFrame = System.currentTimeMillis();
		graphics().onDrawFrame((GL10) GL);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** As many frames as fill this many milliseconds. */
	static void frames(long ms) {
		for (long i = 0; i < ms / 25; i++)
			frame();
	}

	/** Sends one touch event with these fingers, given as x, y pairs in screen pixels. */
	static void touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Every event takes its own time as its down time, with device and source 0. A touch
		// screen keeps the first finger's down time and marks its events as touch.
		MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		graphics().getView().dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(float x, float y) {
		hold(25, x, y);
	}

	/** Puts these fingers down one after another, holds them for ms, then lifts them. */
	static void hold(long ms, float... xy) {
		for (int n = 1; n <= xy.length / 2; n++)
			touch(n == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN
					| (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT, Arrays.copyOf(xy, 2 * n));
		frames(ms);
		for (int n = xy.length / 2; n >= 1; n--)
			touch(n == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP
					| (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT, Arrays.copyOf(xy, 2 * n));
		frame();
	}

	static void back() {
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One line of what the screen holds. */
	static String state() {
		Game game = (Game) Gdx.app.getApplicationListener();
		MyWorld world = Settings.myWorld;
		Intent started = shadowOf(activity).peekNextStartedActivity();
		return game.getScreen().getClass().getSimpleName() + " status=" + Settings.gameStatus
				+ " level=" + Settings.level + " maxLevel=" + Settings.maxLevel + " life=" + Settings.life
				+ " score=" + Settings.score
				+ (world == null ? "" : " panda=" + world.adam.getPosition())
				+ " sound=" + (Settings.soundEnabled ? "on" : "off")
				+ " toast=" + ShadowToast.getTextOfLatestToast()
				+ " started=" + (started == null ? null : started.getData())
				+ " finishing=" + activity.isFinishing();
	}

	@Test
	public void play() throws Exception {
		start();
		System.out.println("start -> " + state());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("touches")))) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#"))
				continue;
			float[] numbers = new float[words.length - 1];
			for (int i = 1; i < words.length; i++)
				numbers[i - 1] = Float.parseFloat(words[i]);
			switch (words[0]) {
			case "tap":
				tap(numbers[0], numbers[1]);
				break;
			case "hold":
				hold((long) numbers[0], Arrays.copyOfRange(numbers, 1, numbers.length));
				break;
			case "wait":
				frames((long) numbers[0]);
				break;
			case "back":
				back();
				break;
			default:
				throw new IllegalArgumentException("not a script line: " + line);
			}
			System.out.println(line.trim() + " -> " + state());
		}
	}
}
