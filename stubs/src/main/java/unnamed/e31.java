package unnamed;

/** Stands in for an unidentified library type the copies only store (no member is used). */
public class e31 {
}
