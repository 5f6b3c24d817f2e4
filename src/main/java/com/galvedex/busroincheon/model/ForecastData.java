/*
 * A forecast made of DataList entries. Each entry holds a dt value, its text form dt_txt, a
 * MainData reading, a list of WeatherData and one WindData. Constructors fill every string with ""
 * and every nested object or list with an empty instance, and the getters return the stored
 * objects themselves. The nested classes are inner and Serializable, so each one takes its
 * enclosing instance with it when serialized.
 */
package com.galvedex.busroincheon.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ForecastData implements Serializable {
    private ArrayList<DataList> list;

    public ForecastData() {
        list = new ArrayList<>();
    }

    public ArrayList<DataList> getList() {
        return list;
    }

    /**
     * One forecast entry. The weather list, wind and main readings are created in the constructor,
     * so reading them does not start from null.
     */
    public class DataList implements Serializable {
        private String dt;
        private String dt_txt;
        private MainData main;
        private ArrayList<WeatherData> weather;
        private WindData wind;

        public DataList() {
            dt = "";
            dt_txt = "";
            main = new MainData();
            weather = new ArrayList<>();
            wind = new WindData();
        }

        public String getDt() {
            return dt;
        }

        public String getDt_txt() {
            return dt_txt;
        }

        public MainData getMain() {
            return main;
        }

        public ArrayList<WeatherData> getWeather() {
            return weather;
        }

        public WindData getWind() {
            return wind;
        }

        public class MainData implements Serializable {
            private String temp;
            private String temp_min;
            private String temp_max;
            private String humidity;
            private String pressure;

            public MainData() {
                temp = "";
                temp_min = "";
                temp_max = "";
                humidity = "";
                pressure = "";
            }

            /**
             * Only pressure is guarded: a null becomes "0" and is kept, while an empty string is
             * returned as it is.
             */
            public String getPressure() {

                if (pressure == null) {
                    pressure = "0";
                }

                return pressure;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getTemp() {
                return temp;
            }

            public String getTemp_max() {
                return temp_max;
            }

            public String getTemp_min() {
                return temp_min;
            }
        }

        public class WindData implements Serializable {
            private String speed;
            private String deg;

            public WindData() {
                speed = "";
                deg = "";
            }

            public String getDeg() {
                return deg;
            }

            public String getSpeed() {
                return speed;
            }
        }

        /**
         * One weather condition; a DataList can hold several of these in its weather list, kept in
         * list order.
         */
        public class WeatherData implements Serializable {
            private String main;
            private String description;
            private String icon;

            public WeatherData() {
                main = "";
                description = "";
                icon = "";
            }

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public String getMain() {
                return main;
            }
        }
    }
}
