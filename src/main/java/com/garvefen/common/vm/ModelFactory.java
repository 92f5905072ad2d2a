package com.garvefen.common.vm;

import n1.t.a.a;
import n1.t.b.Lambda;

import app.consult.repo.ConsultRepository;

/**
 * Zero-argument factory handed to the lazy holder in FdtVM; each invoke builds a fresh
 * ConsultRepository.
 */
public final class ModelFactory extends Lambda implements a<ConsultRepository> {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0);
    }

    @Override
    public ConsultRepository invoke() {
        return new ConsultRepository();
    }
}
