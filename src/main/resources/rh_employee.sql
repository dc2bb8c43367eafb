-- Database rh_employee: a sample table for test.Main, and the sequence (table + "sequence") that its generated class names.
create table if not exists employe (idemploye varchar primary key, nomemploye varchar, salaire numeric, dateembauche date, age int4, note float8);
create sequence if not exists employesequence;
