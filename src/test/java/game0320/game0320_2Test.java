/*
 * Launches the game once through main, finds its window by title, then checks the running scene
 * and the exit behaviour. The animation test polls for up to 30 seconds until the locale holds 103
 * branch graphs, then checks the window, the last cube's transform and the camera pose. The close
 * test blocks System.exit with a security manager and records the status.
 */
package game0320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.security.Permission;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Vector3d;

import org.junit.BeforeClass;
import org.junit.Test;

public class game0320_2Test {
	static game0320_2 game;
	static long started;

	@BeforeClass
	public static void start() {
		started = System.currentTimeMillis();
		game0320_2.main(new String[0]);
		// If no frame has this title, game stays null and both tests fail.
		for (Frame f : Frame.getFrames())
			if ("game0320".equals(f.getTitle())) game = (game0320_2) f;
	}

	@Test
	public void startAndAnimation() throws Exception {
		// 시점 플랫폼, 첫 큐브, 광원, 그리고 100개의 새 큐브
		while (game.universe.getLocale().numBranchGraphs() < 103
				&& System.currentTimeMillis() - started < 30000)
			Thread.sleep(100);
		// The check fails if all 103 graphs appear within nine seconds of launch.
		assertTrue(System.currentTimeMillis() - started >= 9000);
		// The extra second confirms that no graphs are added beyond 103.
		Thread.sleep(1000);
		assertEquals(103, game.universe.getLocale().numBranchGraphs());
		assertEquals(700, game.getWidth());
		assertEquals(700, game.getHeight());
		assertEquals(Color.yellow, game.getBackground());
		Canvas3D canvas = game.universe.getCanvas();
		assertTrue(canvas.isShowing() && game.isAncestorOf(canvas));

		Vector3d last = new Vector3d();
		game.transform1.get(last);
		assertEquals(1.0, last.x, 0.01);
		assertEquals(1.0, last.y, 0.01);
		assertEquals(0.0, last.z, 0.0);

		Transform3D view = new Transform3D();
		game.universe.getViewingPlatform().getViewPlatformTransform().getTransform(view);
		Vector3d camera = new Vector3d();
		view.get(camera);
		assertEquals(1.4, camera.x, 1e-6);
		assertEquals(1.4, camera.y, 1e-6);
		assertEquals(2.0, camera.z, 1e-6);
		Vector3d look = new Vector3d(0, 0, -1);
		view.transform(look);
		assertEquals(look.x, look.z, 1e-6); // 45도 회전
		assertTrue(look.x < 0 && look.y < 0); // 아래를 내려다봄
	}

	@Test
	public void closeEndsProgram() {
		// A one-element array lets the anonymous class write the status, and -1 remains if exit is
		// never called.
		int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			// Granting every other permission keeps AWT and JUnit working while this manager is
			// installed.
			public void checkPermission(Permission p) {}
			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("exit " + s);
			}
		});
		try {
			game.dispatchEvent(new WindowEvent(game, WindowEvent.WINDOW_CLOSING));
		} catch (SecurityException e) {
		} finally {
			// Clearing the manager in finally lets later exits proceed normally.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
	}
}
