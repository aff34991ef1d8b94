// Stand-in for RxJava 1's Producer (rx.Producer) under the obfuscated name the code uses.
package reactive;

/** Asked by its subscriber for more items: request(n) adds n to what may be emitted. */
public interface RequestProducer extends rx.Producer {
}
