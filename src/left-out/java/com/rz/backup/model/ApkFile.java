/*
 * A File at the destination path that keeps its AppNode and reports its name through
 * AppUtils.getFileName instead of the path's last part.
 */
package com.rz.backup.model;

import ia.AppUtils;

import java.io.File;

public final class ApkFile extends File {
    private final AppNode appNode;

    public ApkFile(AppNode appNode, String destination) {
        super(destination);
        this.appNode = appNode;
    }

    public final AppNode getAppNode() {
        return this.appNode;
    }

    @Override
    public String getName() {
        return AppUtils.getFileName(this.appNode);
    }
}
