/*
 * Function object whose invoke builds a new ConsultRepository; FdtVM hands the shared INSTANCE to
 * a lazy holder so it builds one repository.
 */
package com.garvefen.common.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.consult.repo.ConsultRepository;

public final class ModelFactory extends Lambda<ConsultRepository> implements Function0<ConsultRepository> {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public ConsultRepository invoke() {
        return new ConsultRepository();
    }
}
