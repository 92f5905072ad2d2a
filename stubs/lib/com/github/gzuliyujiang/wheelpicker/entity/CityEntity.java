// Stand-in for AndroidPicker com.github.gzuliyujiang.wheelpicker.entity.CityEntity.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity extends AddressEntity {
    public CityEntity(String code, String name) {
        super(code, name);
    }
}
