// Stand-in for protobuf-lite (the options of a coded output: none are used).
package protos;

/** Options of a coded output (this build uses the defaults, given as null). */
public final class CodedOptions {
}
