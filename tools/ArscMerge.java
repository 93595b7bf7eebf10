/*
 * Build tool (not part of the module): joins the resource tables of packages that aapt built
 * one by one into a single apk, so that three resource packages (the module at 0x21 and the two
 * libraries at 0x7a and 0x3f) live in one resources.arsc, as Robolectric loads one resource apk.
 *
 * Usage (Java's single-file source launcher):
 *   java tools/ArscMerge.java OUT.apk IN.ap_=0xID [IN.ap_=0xID ...]
 * Each input's package chunk gets the given id. The tables are joined in the given order: one
 * global string pool (the pools one after another), so TYPE_STRING values of later packages are
 * moved by the number of strings before theirs. OUT.apk holds the joined table, the first input's
 * AndroidManifest.xml and every input's files (res/...). A file path that an earlier input already
 * holds is renamed to ID_NAME in the same folder. With one input it only sets the package id.
 *
 * aapt's shared-library mode writes a package's references to itself with package id 0x00. In the
 * table each package resolves those itself, but a compiled XML file is resolved with the first
 * package of its apk, so in the XML files of the later inputs such references become plain ones
 * with their package's id (and so do resource map entries).
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Instances build up state across add calls. strings and styles grow by each input's pool,
 * packages collects each moved package chunk, and files and stored collect the zip entries. write
 * reads all of them and removes the manifest from files, so it runs once, after the last add.
 */
public class ArscMerge {

	private static final int RES_STRING_POOL_TYPE = 0x0001;
	private static final int RES_TABLE_TYPE = 0x0002;
	private static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
	private static final int RES_TABLE_TYPE_TYPE = 0x0201;
	private static final int RES_XML_TYPE = 0x0003;
	private static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
	private static final int RES_XML_CDATA_TYPE = 0x0104;
	private static final int RES_XML_RESOURCE_MAP_TYPE = 0x0180;
	private static final int TYPE_REFERENCE = 0x01;
	private static final int TYPE_ATTRIBUTE = 0x02;
	private static final int TYPE_DYNAMIC_REFERENCE = 0x07;
	private static final int TYPE_DYNAMIC_ATTRIBUTE = 0x08;
	private static final int TYPE_STRING = 0x03;
	private static final int FLAG_COMPLEX = 0x0001;
	private static final int FLAG_SPARSE = 0x01;
	private static final int UTF8_FLAG = 1 << 8;
	private static final int NO_ENTRY = 0xFFFFFFFF;
	private static final int SPAN_END = 0xFFFFFFFF;

	/** Global pool: strings and, per string, its style spans {name, firstChar, lastChar}. */
	private final List<String> strings = new ArrayList<>();
	/**
	 * Parallel to strings: index i holds the spans of string i. Every string gets a list, possibly
	 * empty, so the two indexes stay aligned across inputs.
	 */
	private final List<List<int[]>> styles = new ArrayList<>();
	/**
	 * Each input's package chunk, already given its new id and string shift, in input order; write
	 * concatenates them after the joined pool.
	 */
	private final List<byte[]> packages = new ArrayList<>();
	/** Zip entries of the output, in order. */
	private final Map<String, byte[]> files = new LinkedHashMap<>();
	/**
	 * Whether each entry was STORED (uncompressed) in its input, keyed by its output name after
	 * any rename, so write can keep each file's compression method.
	 */
	private final Map<String, Boolean> stored = new HashMap<>();

	public static void main(String[] args) throws IOException {
		if (args.length < 2) {
			System.err.println("usage: java ArscMerge.java OUT.apk IN.ap_=0xID [IN.ap_=0xID ...]");
			System.exit(2);
		}
		ArscMerge merge = new ArscMerge();
		for (int i = 1; i < args.length; i++) {
			// The last '=' splits path from id, so a path containing '=' still works.
			// Integer.decode accepts the 0x prefix, so "0x7a" gives 122.
			int eq = args[i].lastIndexOf('=');
			merge.add(new File(args[i].substring(0, eq)), Integer.decode(args[i].substring(eq + 1)), i == 1);
		}
		merge.write(new File(args[0]));
	}

	private void add(File apk, int packageId, boolean first) throws IOException {
		Map<String, String> renames = new HashMap<>();
		ByteBuffer table = null;
		try (ZipFile zip = new ZipFile(apk)) {
			for (ZipEntry entry : Collections.list(zip.entries())) {
				String name = entry.getName();
				// Every entry is read fully into memory; the table is parsed later from these
				// bytes.
				byte[] data = zip.getInputStream(entry).readAllBytes();
				if (name.equals("resources.arsc")) {
					table = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
					continue;
				}
				// Only the first input contributes a manifest; write puts it first in the output.
				if (name.equals("AndroidManifest.xml") && !first) {
					continue;
				}
				if (!first && name.endsWith(".xml")) {
					// ByteBuffer.wrap shares the array, so this rewrites data in place before it
					// is stored below.
					ownReferencesInXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), packageId);
				}
				// Example: a second input with id 0x7a that also holds res/layout/a.xml stores it
				// as res/layout/7a_a.xml. The rename is recorded so readPool can rewrite the same
				// path in this input's string pool, where the table refers to the file. This is
				// why the zip entries are handled before the table is parsed.
				if (files.containsKey(name)) {
					int slash = name.lastIndexOf('/');
					String renamed = name.substring(0, slash + 1) + Integer.toHexString(packageId) + "_" + name.substring(slash + 1);
					renames.put(name, renamed);
					name = renamed;
				}
				files.put(name, data);
				stored.put(name, entry.getMethod() == ZipEntry.STORED);
			}
		}
		if (table == null || table.getShort(0) != RES_TABLE_TYPE) {
			throw new IOException(apk + ": no resource table");
		}
		// The number of strings from earlier inputs. For example, if the first input had 100
		// strings, string index 5 of this input becomes 105 in the joined pool.
		int stringOffset = strings.size();
		// Walk the table's child chunks. They start after the table header (its size is at offset
		// 2) and end at the table's total size (at offset 4). Each chunk is skipped by its own
		// size field.
		int pos = table.getShort(2);
		while (pos < table.getInt(4)) {
			int type = table.getShort(pos) & 0xFFFF;
			int size = table.getInt(pos + 4);
			if (type == RES_STRING_POOL_TYPE) {
				readPool(table, pos, stringOffset, renames);
			} else if (type == RES_TABLE_PACKAGE_TYPE) {
				// The package's type and key-name pools live inside its chunk and are copied with
				// it; only values that index the global pool need moving.
				packages.add(movePackage(table, pos, size, packageId, stringOffset));
			}
			pos += size;
		}
	}

	private void readPool(ByteBuffer b, int pool, int stringOffset, Map<String, String> renames) {
		// String pool header fields after the 8-byte chunk header: stringCount, styleCount, flags,
		// then the starts of string data and style data, both relative to the pool.
		int stringCount = b.getInt(pool + 8);
		int styleCount = b.getInt(pool + 12);
		boolean utf8 = (b.getInt(pool + 16) & UTF8_FLAG) != 0;
		int stringsStart = pool + b.getInt(pool + 20);
		int stylesStart = pool + b.getInt(pool + 24);
		int headerSize = b.getShort(pool + 2);
		for (int i = 0; i < stringCount; i++) {
			// The offset array follows the header: stringCount string offsets, then styleCount
			// style offsets.
			int at = stringsStart + b.getInt(pool + headerSize + 4 * i);
			String s = utf8 ? readUtf8(b, at) : readUtf16(b, at);
			// A string equal to a renamed file path is replaced by its new path; all other strings
			// are kept as read.
			strings.add(renames.getOrDefault(s, s));
			List<int[]> spans = new ArrayList<>();
			// Only the first styleCount strings can have spans, because the style array is indexed
			// like the string array and may end early.
			if (i < styleCount) {
				int span = stylesStart + b.getInt(pool + headerSize + 4 * stringCount + 4 * i);
				while (b.getInt(span) != SPAN_END) {
					// The span's name is itself a string index, so it moves by stringOffset like
					// any value; the char range is kept. For example, {3, 0, 4} with an offset of
					// 100 becomes {103, 0, 4}.
					spans.add(new int[] { b.getInt(span) + stringOffset, b.getInt(span + 4), b.getInt(span + 8) });
					span += 12;
				}
			}
			styles.add(spans);
		}
	}

	private static String readUtf16(ByteBuffer b, int at) {
		int len = b.getShort(at) & 0xFFFF;
		// A set high bit means the length spans two u16 units. For example, 0x8001 followed by
		// 0x0002 gives (1 << 16) | 2 = 65538 chars, and the chars start one unit later.
		if ((len & 0x8000) != 0) {
			len = ((len & 0x7FFF) << 16) | (b.getShort(at + 2) & 0xFFFF);
			at += 2;
		}
		char[] chars = new char[len];
		for (int i = 0; i < len; i++) {
			chars[i] = b.getChar(at + 2 + 2 * i);
		}
		return new String(chars);
	}

	private static String readUtf8(ByteBuffer b, int at) {
		// UTF-8 entries store the length in characters and then in bytes, each taking 1 or 2
		// bytes. Only the byte length is needed to decode.
		at += (b.get(at) & 0x80) != 0 ? 2 : 1; // length in characters
		int len = b.get(at) & 0xFF;
		if ((len & 0x80) != 0) {
			// Two-byte form: 0x81 followed by 0x05 gives (1 << 8) | 5 = 261 bytes.
			len = ((len & 0x7F) << 8) | (b.get(at + 1) & 0xFF);
			at++;
		}
		// at is an index into the backing array. This works because the table buffer wraps the
		// whole array from offset 0.
		return new String(b.array(), at + 1, len, StandardCharsets.UTF_8);
	}

	/** Copies a package chunk with the new id, moving its string values by stringOffset. */
	private static byte[] movePackage(ByteBuffer table, int start, int size, int packageId, int stringOffset) {
		// The chunk is copied, so the input table stays as read.
		ByteBuffer p = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
		p.put(table.array(), start, size);
		// The package id is the first field after the 8-byte chunk header.
		p.putInt(8, packageId);
		// Children start after the package header. Type specs and the package's own pools are
		// passed over; only type chunks hold values.
		int pos = p.getShort(2);
		while (pos < size) {
			if ((p.getShort(pos) & 0xFFFF) == RES_TABLE_TYPE_TYPE) {
				moveTypeStrings(p, pos, stringOffset);
			}
			pos += p.getInt(pos + 4);
		}
		return p.array();
	}

	private static void moveTypeStrings(ByteBuffer p, int type, int stringOffset) {
		// The loop below reads one u32 offset per entry index, which is the layout of non-sparse
		// type chunks; a sparse chunk stops the tool instead.
		if ((p.get(type + 9) & FLAG_SPARSE) != 0) {
			throw new IllegalStateException("sparse type chunks are not supported");
		}
		// Type chunk header: flags byte at +9, entryCount at +12, entriesStart at +16. The offset
		// array follows the header.
		int entryCount = p.getInt(type + 12);
		int entriesStart = type + p.getInt(type + 16);
		int offsets = type + p.getShort(type + 2);
		for (int i = 0; i < entryCount; i++) {
			int offset = p.getInt(offsets + 4 * i);
			if (offset == NO_ENTRY) {
				continue;
			}
			int entry = entriesStart + offset;
			// Entry header: size u16, flags u16, key u32. A simple entry's Res_value follows right
			// after it, at entry + entrySize.
			int entrySize = p.getShort(entry) & 0xFFFF;
			if ((p.getShort(entry + 2) & FLAG_COMPLEX) == 0) {
				moveValue(p, entry + entrySize, stringOffset);
			} else {
				// A complex (map) entry also has a parent at +8 and a count at +12. Its 12-byte
				// map items are a name u32 followed by a Res_value, hence the +4. For example,
				// with a 16-byte header, item 2's value is at entry + 16 + 24 + 4.
				int count = p.getInt(entry + 12);
				for (int m = 0; m < count; m++) {
					moveValue(p, entry + entrySize + 12 * m + 4, stringOffset);
				}
			}
		}
	}

	/** Writes packageId into the package-0x00 references and resource map entries of a compiled XML file. */
	private static void ownReferencesInXml(ByteBuffer x, int packageId) {
		// Files that are not compiled XML, such as a plain-text .xml under res/raw, do not start
		// with an XML chunk and are left unchanged.
		if (x.capacity() < 8 || x.getShort(0) != RES_XML_TYPE) {
			return;
		}
		int pos = x.getShort(2);
		while (pos < x.capacity()) {
			int type = x.getShort(pos) & 0xFFFF;
			int headerSize = x.getShort(pos + 2) & 0xFFFF;
			int size = x.getInt(pos + 4);
			if (type == RES_XML_RESOURCE_MAP_TYPE) {
				// The resource map is a u32 resource id per attribute-name string.
				for (int at = pos + headerSize; at < pos + size; at += 4) {
					x.putInt(at, withPackage(x.getInt(at), packageId));
				}
			} else if (type == RES_XML_START_ELEMENT_TYPE) {
				// The attribute extension follows the node header. attributeStart, attributeSize
				// and attributeCount are u16 fields at +8, +10 and +12, and attributeStart is
				// relative to ext. Each attribute's typed value sits 12 bytes in, after the
				// namespace, name and raw value.
				int ext = pos + headerSize;
				int attributeStart = x.getShort(ext + 8) & 0xFFFF;
				int attributeSize = x.getShort(ext + 10) & 0xFFFF;
				int attributeCount = x.getShort(ext + 12) & 0xFFFF;
				for (int i = 0; i < attributeCount; i++) {
					ownReference(x, ext + attributeStart + i * attributeSize + 12, packageId);
				}
			} else if (type == RES_XML_CDATA_TYPE) {
				// A CDATA extension is a data u32 followed by its typed value.
				ownReference(x, pos + headerSize + 4, packageId);
			}
			pos += size;
		}
	}

	/** A package-0x00 reference or attribute becomes a plain one with packageId. */
	private static void ownReference(ByteBuffer x, int value, int packageId) {
		int dataType = x.get(value + 3) & 0xFF;
		int data = x.getInt(value + 4);
		// A null reference (0) and ids that already carry a package byte, such as 0x7f010002, are
		// left alone.
		if (data == 0 || (data >>> 24) != 0) {
			return;
		}
		// The type is checked before the data is written, so integers and other values whose top
		// byte happens to be 0 are never changed.
		if (dataType == TYPE_REFERENCE || dataType == TYPE_DYNAMIC_REFERENCE) {
			x.put(value + 3, (byte) TYPE_REFERENCE);
		} else if (dataType == TYPE_ATTRIBUTE || dataType == TYPE_DYNAMIC_ATTRIBUTE) {
			x.put(value + 3, (byte) TYPE_ATTRIBUTE);
		} else {
			return;
		}
		x.putInt(value + 4, withPackage(data, packageId));
	}

	private static int withPackage(int id, int packageId) {
		// For example, 0x00010002 with package 0x7a becomes 0x7a010002.
		return id != 0 && (id >>> 24) == 0 ? id | (packageId << 24) : id;
	}

	/** A Res_value: size u16, res0 u8, dataType u8, data u32. */
	private static void moveValue(ByteBuffer p, int value, int stringOffset) {
		// Only TYPE_STRING data is an index into the global pool, so it is the only type that
		// moves.
		if ((p.get(value + 3) & 0xFF) == TYPE_STRING) {
			p.putInt(value + 4, p.getInt(value + 4) + stringOffset);
		}
	}

	private void write(File out) throws IOException {
		byte[] pool = writePool();
		int size = 12 + pool.length;
		for (byte[] p : packages) {
			size += p.length;
		}
		ByteBuffer table = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
		// Table header: type, header size 12, total size, package count. The global pool has to
		// precede the packages, which is why it is written first.
		table.putShort((short) RES_TABLE_TYPE).putShort((short) 12).putInt(size).putInt(packages.size());
		table.put(pool);
		for (byte[] p : packages) {
			table.put(p);
		}
		File parent = out.getAbsoluteFile().getParentFile();
		parent.mkdirs();
		// The temp file is created in the output's folder so that renameTo stays within one file
		// system.
		File tmp = File.createTempFile("arsc", ".apk", parent);
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(tmp))) {
			// remove keeps the manifest from being written a second time in the loop below. A null
			// result, when the first input had no manifest, makes putEntry throw.
			putEntry(zip, "AndroidManifest.xml", files.remove("AndroidManifest.xml"), false);
			// The table is written STORED (uncompressed) whatever method the inputs used.
			putEntry(zip, "resources.arsc", table.array(), true);
			for (Map.Entry<String, byte[]> file : files.entrySet()) {
				putEntry(zip, file.getKey(), file.getValue(), stored.get(file.getKey()));
			}
		}
		// If the first rename fails, for example because OUT.apk already exists, the old file is
		// deleted and the rename is tried once more.
		if (!tmp.renameTo(out)) {
			out.delete();
			if (!tmp.renameTo(out)) {
				throw new IOException("cannot write " + out);
			}
		}
	}

	private static void putEntry(ZipOutputStream zip, String name, byte[] data, boolean store) throws IOException {
		if (data == null) {
			throw new IOException("no " + name + " in the first input");
		}
		ZipEntry entry = new ZipEntry(name);
		// A STORED entry needs its size and CRC set before putNextEntry; ZipOutputStream computes
		// them itself for deflated entries.
		if (store) {
			CRC32 crc = new CRC32();
			crc.update(data);
			entry.setMethod(ZipEntry.STORED);
			entry.setSize(data.length);
			entry.setCrc(crc.getValue());
		}
		zip.putNextEntry(entry);
		zip.write(data);
		zip.closeEntry();
	}

	/** A UTF-16 string pool of all strings, with style spans when any string has them. */
	private byte[] writePool() {
		// One past the last string that has spans. For example, if only string 4 of 10 has spans,
		// styleCount is 5, and strings 0 to 3 get just a SPAN_END.
		int styleCount = 0;
		for (int i = 0; i < styles.size(); i++) {
			if (!styles.get(i).isEmpty()) {
				styleCount = i + 1;
			}
		}
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		int[] stringOffsets = new int[strings.size()];
		for (int i = 0; i < strings.size(); i++) {
			// Offsets are relative to the start of the string data.
			stringOffsets[i] = data.size();
			String s = strings.get(i);
			// The reverse of readUtf16: a string longer than 0x7FFF chars gets the two-unit
			// length.
			if (s.length() > 0x7FFF) {
				putShort(data, 0x8000 | (s.length() >>> 16));
			}
			putShort(data, s.length() & 0xFFFF);
			for (char c : s.toCharArray()) {
				putShort(data, c);
			}
			// Each string is followed by a zero char.
			putShort(data, 0);
		}
		// Padding to 4 bytes keeps the style ints that follow aligned.
		while (data.size() % 4 != 0) {
			data.write(0);
		}
		int stylesAt = data.size();
		int[] styleOffsets = new int[styleCount];
		for (int i = 0; i < styleCount; i++) {
			styleOffsets[i] = data.size() - stylesAt;
			for (int[] span : styles.get(i)) {
				for (int v : span) {
					putInt(data, v);
				}
			}
			putInt(data, SPAN_END);
		}
		if (styleCount > 0) {
			for (int i = 0; i < 3; i++) {
				putInt(data, SPAN_END);
			}
		}
		int headerSize = 28;
		// For example, with 10 strings and 5 styles: 28 + 40 + 20 = 88.
		int stringsStart = headerSize + 4 * strings.size() + 4 * styleCount;
		int size = stringsStart + data.size();
		ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) RES_STRING_POOL_TYPE).putShort((short) headerSize).putInt(size);
		// Flags 0: UTF-16 and not sorted, matching how the strings were written above.
		b.putInt(strings.size()).putInt(styleCount).putInt(0);
		// The styles start counts from the chunk start, that is stringsStart plus the offset of
		// the styles within data.
		b.putInt(stringsStart).putInt(styleCount > 0 ? stringsStart + stylesAt : 0);
		for (int off : stringOffsets) {
			b.putInt(off);
		}
		for (int off : styleOffsets) {
			b.putInt(off);
		}
		b.put(data.toByteArray());
		return b.array();
	}

	/**
	 * Little-endian, as everywhere else in the table.
	 */
	private static void putShort(ByteArrayOutputStream out, int v) {
		out.write(v & 0xFF);
		out.write((v >>> 8) & 0xFF);
	}

	private static void putInt(ByteArrayOutputStream out, int v) {
		putShort(out, v & 0xFFFF);
		putShort(out, v >>> 16);
	}
}
