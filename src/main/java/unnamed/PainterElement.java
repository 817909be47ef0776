/*
 * Describes a painter drawn with fixed settings (intrinsic sizing on, zy3.o alignment, Fit
 * scaling, full alpha) plus an optional color filter. d builds a new x73 node from it and g copies
 * it onto an existing node, so only painter and colorFilter differ between elements.
 */
package unnamed;

final class PainterElement extends bs2 {
    public final Painter painter;
    public final TintFilter colorFilter;

    public PainterElement(Painter painter, TintFilter colorFilter) {
        this.painter = painter;
        this.colorFilter = colorFilter;
    }

    @Override
    public final vr2 d() {
        mq alignment = zy3.o;
        x73 painterNode = new x73();
        painterNode.x = this.painter;
        painterNode.y = true;
        painterNode.z = alignment;
        painterNode.A = ContentScale.Fit;
        painterNode.B = 1.0f;
        painterNode.C = this.colorFilter;
        return painterNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PainterElement)) {
            return false;
        }
        PainterElement painterElement = (PainterElement) obj;
        // The alignment and alpha terms compare constants with themselves and always hold, so
        // equality rests on painter and colorFilter alone.
        return t22.r(this.painter, painterElement.painter) && zy3.o.equals(zy3.o) && Float.compare(1.0f, 1.0f) == 0 && t22.r(this.colorFilter, painterElement.colorFilter);
    }

    @Override
    public final void g(vr2 node) {
        x73 painterNode = (x73) node;
        // The old painter is read before it is overwritten below, because the size comparison
        // needs it.
        boolean sizedToIntrinsics = painterNode.y;
        Painter newPainter = this.painter;
        // Remeasure only when the intrinsic size may have changed
        boolean sizeChanged = !sizedToIntrinsics || !SizeUtils.isSameSize(painterNode.x.intrinsicSize(), newPainter.intrinsicSize());
        painterNode.x = newPainter;
        painterNode.y = true;
        painterNode.z = zy3.o;
        painterNode.A = ContentScale.Fit;
        painterNode.B = 1.0f;
        painterNode.C = this.colorFilter;
        if (sizeChanged) {
            ya5.D(painterNode);
        }
        x3.J(painterNode);
    }

    @Override
    public final int hashCode() {
        // Mixes in only constants besides painter and colorFilter, which keeps the hash in step
        // with equals; a null filter adds 0.
        int base = HashCombiner.combineBoolean(this.painter.hashCode() * 31, 31, true);
        int zeroHash = Float.hashCode(0.0f) * 31;
        int combined = (Float.hashCode(0.0f) + zeroHash + base) * 31;
        int n = DataClassHelpers.hashWithFloat(1.0f, (ContentScale.Fit.hashCode() + combined) * 31, 31);
        TintFilter filter = this.colorFilter;
        return n + (filter == null ? 0 : filter.hashCode());
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=true, alignment=" + zy3.o + ", contentScale=" + ContentScale.Fit + ", alpha=1.0, colorFilter=" + this.colorFilter + ')';
    }
}
