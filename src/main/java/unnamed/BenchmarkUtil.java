/*
 * Picks a performance tier from a drawing benchmark score kept in persistent storage.
 * getBenchmarkTier builds a directory per organisation, app and disc and reads the score from the
 * first line of wbbm.txt there. Only when that gives 0 does it measure a new score, by timing 100
 * clears and blits of a 720x480 offscreen image onto the default HScene, and then store it. Scores
 * under 85 give tier 1, others tier 2.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.tv.xlet.XletContext;

import org.bluray.ti.DiscManager;
import org.havi.ui.HSceneFactory;

public class BenchmarkUtil {
  
  public static int getBenchmarkTier(XletContext context) {

    String benchmarkFilePath = buildBenchmarkPath(context);
    String BENCHMARKFILE = "wbbm.txt";
    float score = 0;
    benchmarkFilePath = benchmarkFilePath + File.separator + BENCHMARKFILE;
    
    //look for existing benchmark file
    score = readBenchmarkScore(benchmarkFilePath);
    
    if (score == 0){
      // No stored score: measure and store one
      score = measureBenchmark();
      Logger.logMessage(2, "Benchmark speed: " + score);
      writeBenchmarkScore(benchmarkFilePath, score);
    }
    
    // For example a score of 60 gives tier 1, and 85 or 120 give tier 2.
    return score < 85 ? 1 : 2;
  }
  
  protected static float readBenchmarkScore(String benchmarkFilePath){  

    float score = 0;
    
    try {
      if (new File(benchmarkFilePath).exists()) {
        BufferedReader reader = new BufferedReader(new FileReader(benchmarkFilePath));
        try {
          String line = reader.readLine();
          if (line != null) {
            // Only the first line is parsed; a bad number throws, is caught below, and leaves the
            // score at 0.
            score = Float.parseFloat(line);
            Logger.logMessage(2, "benchmark score (buda): " + score);        
          }
        } finally {
          reader.close();
        }
      }
    } catch (Exception err) {
      // an unreadable score counts as none
    }
    
    return score;
  }
  
  protected static float measureBenchmark() {
    // Configure screen
    Component scene = HSceneFactory.getInstance().getDefaultHScene();
    int outerWidth = 1920;
    int outerHeight = 1080;
    
    // Configure frame
    int frameWidth = 720;
    int frameHeight = 480;
    // Centres the frame: (1920 - 720) >> 1 = 600 and (1080 - 480) >> 1 = 300.
    int marginX = (outerWidth - frameWidth) >> 1;
    int marginY = (outerHeight - frameHeight) >> 1;
    int trials = 100;
    Image frame = scene.createImage(frameWidth, frameHeight);
    Graphics2D graphics = (Graphics2D) scene.getGraphics();
    long elapsedTime = 0;
    
    // Run processing for 100 iterations
    for (int i = 0; i < trials; i++) {
      
      // Start
      long start = System.currentTimeMillis();
      
      // Configure offscreen buffer
      Graphics2D spriteContext = (Graphics2D) frame.getGraphics();
      spriteContext.setComposite(AlphaComposite.SrcOver);
      
      // Clear buffer
      spriteContext.setColor(new Color(0, 0, 0, 0));
      spriteContext.fillRect(0, 0, frameWidth, frameHeight);
      spriteContext.dispose();
      spriteContext = null;
      
      // Commit frame to display
      graphics.drawImage(frame, marginX, marginY, null);
      // sync pushes the drawing to the display before the end time is taken, so each trial's time
      // includes that flush.
      Toolkit.getDefaultToolkit().sync();
      long end = System.currentTimeMillis();
      elapsedTime += end - start;
    }
    
    // Dispose of objects
    graphics.setComposite(AlphaComposite.Clear);
    // Wipes the whole 1920x1080 scene with the Clear rule so the test image does not stay on
    // screen.
    graphics.fillRect(0, 0, outerWidth, outerHeight);
    Toolkit.getDefaultToolkit().sync();
    graphics.dispose();
    graphics = null;
    
    // Clean up resources
    frame.flush();
    frame = null;
    System.gc();
    // Frames per second: 100 trials in 500 ms give 100000 / 500 = 200; if every trial measured 0
    // ms, elapsedTime is 0 and the float division gives Infinity, which falls in tier 2.
    float speed = ((float) (1000 * trials)) / elapsedTime;
    return speed;
  }
  
  protected static void writeBenchmarkScore(String benchmarkFilePath, float score){
    try {
      if (!new File(benchmarkFilePath).exists()) {
        // Parent directories are created first, since the benchmark directory may not exist yet.
        new File(benchmarkFilePath).getParentFile().mkdirs();
        // Write score to storage file
        FileWriter fw = new FileWriter(benchmarkFilePath);
        fw.write(String.valueOf(score));
        fw.flush();
        fw.close();
        fw = null;
      }
    } catch (Exception err) {
      // the score is not stored if writing fails
    }
  }
  
/**
 * Gives <dvb.persistent.root>/<dvb.org.id>/<dvb.app.id>/<disc id>/benchmark; the caller appends
 * the file name.
 */
protected static String buildBenchmarkPath(XletContext context) {
    
    StringBuffer buf = new StringBuffer();
    buf.append(System.getProperty("dvb.persistent.root"));
    buf.append(File.separator);
    buf.append(context.getXletProperty("dvb.org.id"));
    buf.append(File.separator);
    buf.append(context.getXletProperty("dvb.app.id"));
    buf.append(File.separator);
    buf.append(DiscManager.getDiscManager().getCurrentDisc().getId());
    buf.append(File.separator);
    buf.append("benchmark");
    
    String benchmarkFilePath = buf.toString();
    return benchmarkFilePath;
    
  }
  
}
