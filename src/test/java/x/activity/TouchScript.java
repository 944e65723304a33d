package x.activity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Jewelry on its host, played by a touch script (-Dtouches=FILE, one step a line:
 * tap X Y, swipe X1 Y1 X2 Y2, back, wait MS, shot NAME; # starts a comment) on a screen of
 * -Dscreen=WxH (480x800 by default). Screens are written to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.Surface.class)
public class TouchScript {
	@Test
	public void play() throws Exception {
		Host host = new Host().start(System.getProperty("screen", "480x800"));
		for (String line : Files.readAllLines(Paths.get(System.getProperty("touches", "touches/classic.txt")))) {
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
			switch (w[0]) {
			case "tap": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "swipe": host.swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
			case "back": host.back(); break;
			case "wait": host.run(Long.parseLong(w[1])); break;
			case "shot": host.shot(w[1]); break;
			default: continue;
			}
			System.out.println(line.trim() + "  ->  " + host.state());
		}
		host.stop();
	}
}
