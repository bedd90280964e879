package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BinaryPair extends ResultSource {
    public final ResultSource first;
    public final ResultSource second;

    public BinaryPair(ResultSource ast, ResultSource ast2) {
        this.first = ast;
        this.second = ast2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            ResultSource ast = this.first;
            ResultSource ast2 = ((BinaryPair)obj).first;
            if (ast != null ? !ast.equals(ast2) : ast2 != null) {
                return false;
            } else {
                ast = this.second;
                ast2 = ((BinaryPair)obj).second;
                return ast != null ? ast.equals(ast2) : ast2 == null;
            }
        }
    }

    @Override
    public int hashCode() {
        ResultSource ast = this.first;
        int i = (ast != null ? ast.hashCode() : 0) * 31;
        ResultSource ast2 = this.second;
        return i + (ast2 != null ? ast2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return Formatter.format("rA==\n", "8bdGvWB/56M=\n", new StringBuilder(this.first.toString()).append(StringFog.decrypt("", "")).append(this.second.toString()));
    }
}
