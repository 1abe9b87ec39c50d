// Stand-in for the app's backend API server, which cannot be had here (see README.md, "The stand-in API server").
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Placeholder media for the seed: a small one-colour PNG and a short valid MP4 (H.264 baseline,
 * 32x32, every frame an IDR picture of I_PCM macroblocks, so no encoder is needed).
 */
final class Media {
    private static final int SIZE = 32;
    private static final int FRAMES = 10;
    private static final int FPS = 5;

    private Media() {
    }

    static byte[] png(int seed) throws IOException {
        Color color = Color.getHSBColor((seed * 0.13f) % 1f, 0.55f, 0.85f);
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, (x / 24 + y / 24) % 2 == 0 ? color.getRGB() : color.darker().getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static byte[] mp4(int seed) {
        byte[] sps = nal(0x67, new Bits().u(66, 8).u(0xC0, 8).u(20, 8).ue(0).ue(0).ue(2).ue(1).u(0, 1)
                .ue(SIZE / 16 - 1).ue(SIZE / 16 - 1).u(1, 1).u(1, 1).u(0, 1).u(0, 1).trailing());
        byte[] pps = nal(0x68, new Bits().ue(0).ue(0).u(0, 1).u(0, 1).ue(0).ue(0).ue(0).u(0, 1).u(0, 2)
                .se(0).se(0).se(0).u(0, 1).u(0, 1).u(0, 1).trailing());
        byte[][] samples = new byte[FRAMES][];
        int cb = 64 + (seed * 37) % 128;
        int cr = 64 + (seed * 71) % 128;
        for (int f = 0; f < FRAMES; f++) {
            Bits slice = new Bits().ue(0).ue(7).ue(0).u(0, 4).ue(f % 2).u(0, 1).u(0, 1).se(0);
            int luma = 40 + f * 16;
            for (int mb = 0; mb < (SIZE / 16) * (SIZE / 16); mb++) {
                slice.ue(25).align();
                for (int i = 0; i < 256; i++) slice.u(luma, 8);
                for (int i = 0; i < 64; i++) slice.u(cb, 8);
                for (int i = 0; i < 64; i++) slice.u(cr, 8);
            }
            byte[] nal = nal(0x65, slice.trailing());
            samples[f] = concat(int32(nal.length), nal);
        }
        int timescale = 1000;
        int delta = timescale / FPS;
        int duration = delta * FRAMES;

        Box avcC = new Box("avcC").u8(1).u8(66).u8(0xC0).u8(20).u8(0xFF).u8(0xE1)
                .u16(sps.length).bytes(sps).u8(1).u16(pps.length).bytes(pps);
        Box avc1 = new Box("avc1").zeros(6).u16(1).zeros(16).u16(SIZE).u16(SIZE)
                .u32(0x00480000).u32(0x00480000).u32(0).u16(1).zeros(32).u16(0x18).u16(0xFFFF).child(avcC);
        Box stsd = full("stsd", 0, 0).u32(1).child(avc1);
        Box stts = full("stts", 0, 0).u32(1).u32(FRAMES).u32(delta);
        Box stsc = full("stsc", 0, 0).u32(1).u32(1).u32(FRAMES).u32(1);
        Box stsz = full("stsz", 0, 0).u32(0).u32(FRAMES);
        int mdatSize = 8;
        for (byte[] s : samples) {
            stsz.u32(s.length);
            mdatSize += s.length;
        }
        Box ftyp = new Box("ftyp").ascii("isom").u32(512).ascii("isom").ascii("iso2").ascii("avc1").ascii("mp41");
        // stco needs the file offset of the samples, which follow ftyp and moov.
        int moovSizeWithoutOffset = moov(timescale, duration, stsd, stts, stsc, stsz, 0).toBytes().length;
        int offset = ftyp.toBytes().length + moovSizeWithoutOffset + 8;
        byte[] moov = moov(timescale, duration, stsd, stts, stsc, stsz, offset).toBytes();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp.toBytes());
        out.writeBytes(moov);
        out.writeBytes(int32(mdatSize));
        out.writeBytes("mdat".getBytes(StandardCharsets.US_ASCII));
        for (byte[] s : samples) out.writeBytes(s);
        return out.toByteArray();
    }

    private static Box moov(int timescale, int duration, Box stsd, Box stts, Box stsc, Box stsz, int offset) {
        Box stco = full("stco", 0, 0).u32(1).u32(offset);
        Box stbl = new Box("stbl").child(stsd).child(stts).child(stsc).child(stsz).child(stco);
        Box dinf = new Box("dinf").child(full("dref", 0, 0).u32(1).child(full("url ", 0, 1)));
        Box minf = new Box("minf").child(full("vmhd", 0, 1).zeros(8)).child(dinf).child(stbl);
        Box hdlr = full("hdlr", 0, 0).u32(0).ascii("vide").zeros(12).ascii("VideoHandler").u8(0);
        Box mdhd = full("mdhd", 0, 0).u32(0).u32(0).u32(timescale).u32(duration).u16(0x55C4).u16(0);
        Box mdia = new Box("mdia").child(mdhd).child(hdlr).child(minf);
        Box tkhd = full("tkhd", 0, 3).u32(0).u32(0).u32(1).u32(0).u32(duration).zeros(8).u16(0).u16(0)
                .u16(0).u16(0).matrix().u32(SIZE << 16).u32(SIZE << 16);
        Box trak = new Box("trak").child(tkhd).child(mdia);
        Box mvhd = full("mvhd", 0, 0).u32(0).u32(0).u32(timescale).u32(duration).u32(0x00010000).u16(0x0100)
                .zeros(10).matrix().zeros(24).u32(2);
        return new Box("moov").child(mvhd).child(trak);
    }

    private static Box full(String type, int version, int flags) {
        return new Box(type).u32((version << 24) | flags);
    }

    /** A NAL unit with its header byte and emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** An H.264 bit writer (u(n), ue(v), se(v)). */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int value, int n) {
            for (int i = n - 1; i >= 0; i--) {
                current = (current << 1) | ((value >>> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int v = value + 1;
            int len = 32 - Integer.numberOfLeadingZeros(v);
            u(0, len - 1);
            return u(v, len);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            while (count != 0) u(0, 1);
            return this;
        }

        byte[] trailing() {
            u(1, 1);
            align();
            return out.toByteArray();
        }
    }

    /** An ISO base media box. */
    private static final class Box {
        private final String type;
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();

        Box(String type) {
            this.type = type;
        }

        Box u8(int v) {
            body.write(v);
            return this;
        }

        Box u16(int v) {
            body.write(v >>> 8);
            body.write(v);
            return this;
        }

        Box u32(int v) {
            body.writeBytes(int32(v));
            return this;
        }

        Box zeros(int n) {
            body.writeBytes(new byte[n]);
            return this;
        }

        Box ascii(String s) {
            body.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
            return this;
        }

        Box bytes(byte[] b) {
            body.writeBytes(b);
            return this;
        }

        Box matrix() {
            return u32(0x00010000).u32(0).u32(0).u32(0).u32(0x00010000).u32(0).u32(0).u32(0).u32(0x40000000);
        }

        Box child(Box box) {
            body.writeBytes(box.toBytes());
            return this;
        }

        byte[] toBytes() {
            byte[] b = body.toByteArray();
            return concat(concat(int32(b.length + 8), type.getBytes(StandardCharsets.US_ASCII)), b);
        }
    }
}
