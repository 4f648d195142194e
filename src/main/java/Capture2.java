import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

public class Capture2 {

    volatile int count = 0;
    byte[] buffer;
    TargetDataLine line = null;


    // constructor
    public Capture2() {
    }


    // start() continuously reads data from the queue into the "buffer"
    public byte[] start() {

        // PCM (44100 Hz sample rate, 8 bits in each sample, signed, mono)
        AudioFormat format = new AudioFormat(44100, 8, 1, true, false);
        DataLine.Info info = new DataLine.Info(TargetDataLine.class, format);

        // open the line
        try {
            line = (TargetDataLine) AudioSystem.getLine(info);
            line.open(format);
            line.start();   // start capturing

        } catch (LineUnavailableException e) {
            e.printStackTrace();
            // If no capture line matches the format, the whole JVM exits.
            System.exit(-1);
        }

        // frame size chosen should be 1 because each frame of the queue will have
        //   only one byte... so buffer.length is equivalent to sample rate
        buffer = new byte[(int)format.getSampleRate() * format.getFrameSize()];

        // anonymous inner class that runs the capture loop
        Runnable captureLoop = new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // read blocks until the whole buffer is filled. It overwrites the same array
                    // that start() returned, so callers see the data change under them.
                    count = line.read(buffer, 0, buffer.length);
                    if (count > 0) {
                        // Data are in the buffer now.
                    }
                }
            }
        };
        // The loop never ends, so this thread keeps the program alive after main returns.
        Thread t = new Thread(captureLoop);
        t.start();

        return buffer;
    }


    public byte[] getBuffer() {
        return buffer;
    }

    public int getCount() {
        return count;
    }
}
