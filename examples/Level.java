// Prints, once a second for three seconds, the bytes of the last read and the peak of the buffer.
public class Level {

    public static void main(String[] args) throws InterruptedException {
        Capture2 capture = new Capture2();
        byte[] buffer = capture.start();
        for (int i = 0; i < 3; i++) {
            Thread.sleep(1000);
            int peak = 0;
            for (byte b : buffer) {
                // Math.abs works on the int promotion, so a byte of -128 gives 128 rather than
                // overflowing.
                peak = Math.max(peak, Math.abs(b));
            }
            System.out.println("count " + capture.getCount() + " peak " + peak);
        }
        // the capture thread never ends by itself
        System.exit(0);
    }
}
