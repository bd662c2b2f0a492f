/*
 * Adapts one visitor to an IOBiFunction that forwards a path and an IOException to one of two
 * visitor methods, chosen by kind; whatever that method returns or throws passes straight through.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Path;

import org.apache.commons.io.file.SimplePathVisitor;
import org.apache.commons.io.function.IOBiFunction;

public final class PathVisitorFunction implements IOBiFunction {
    public final int kind;
    public final SimplePathVisitor visitor;

    public PathVisitorFunction(SimplePathVisitor visitor, int kind) {
        this.kind = kind;
        this.visitor = visitor;
    }

    @Override // org.apache.commons.io.function.IOBiFunction
    public final Object apply(Object path, Object exception) throws IOException {
        // Kind 0 goes to a; any other kind, negatives included, goes to b.
        switch (this.kind) {
            case 0:
                return this.visitor.a((Path) path, (IOException) exception);
            default:
                return this.visitor.b((Path) path, (IOException) exception);
        }
    }
}
