// Stand-in for AndroidPicker com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity.
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity extends AddressEntity {
    public ProvinceEntity(String code, String name) {
        super(code, name);
    }
}
